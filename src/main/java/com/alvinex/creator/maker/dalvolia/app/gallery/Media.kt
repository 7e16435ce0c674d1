/*
 * Carries one image's path, name, album and id between components through a Parcel. writeToParcel
 * and createFromParcel must keep the same field order, or values land in the wrong fields.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.os.Parcel
import android.os.Parcelable

data class Media(val path: String, var name: String?, var album:String?,var id:Long):
     Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeString(album)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // path is non-null, so a parcel holding null there throws at the !! assertion.
            return Media(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
