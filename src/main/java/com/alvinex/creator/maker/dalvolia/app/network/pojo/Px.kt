/*
 * Holds three optional integers (size, width and height) and moves them through an Android Parcel.
 * Each field is written as a presence flag and then, if present, its value, and the Parcel
 * constructor reads them back in the same order.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class Px(
    var size: Int?,
    var width: Int?,
    var height: Int?,) : Parcelable {
    /**
     * Each field reads a flag and then reads a value only if the flag is nonzero, so size=null,
     * width=4, height=5 comes back from the ints 0,1,4,1,5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The field order here must match the constructor, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (size == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(size!!)
        }
        if (width == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(width!!)
        }
        if (height == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(height!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Px> {
        override fun createFromParcel(parcel: Parcel): Px {
            return Px(parcel)
        }

        override fun newArray(size: Int): Array<Px?> {
            return arrayOfNulls(size)
        }
    }
}
