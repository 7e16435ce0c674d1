/*
 * Describes one image folder by its cover image path, its name and its folder label, and collects
 * that folder's Media in mediaList. Only the three constructor strings go into a Parcel, and
 * CREATOR reads them back in the same order, so a Bucket rebuilt from a Parcel has an empty
 * mediaList.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.os.Parcel
import android.os.Parcelable

data class Bucket(
    val absolutePathOfImage: String,
    val name: String,
    val folder: String
) : Parcelable {
    /**
     * This is not a constructor property, so equals, hashCode, toString and copy all ignore it.
     */
    val mediaList: MutableList<Media> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(absolutePathOfImage)
        out.writeString(name)
        out.writeString(folder)
    }

    class Creator : Parcelable.Creator<Bucket> {
        override fun createFromParcel(parcel: Parcel): Bucket {
            return Bucket(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Bucket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bucket> = Creator()
    }
}
