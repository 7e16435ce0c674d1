/*
 * Carries dp dimensions, pixel dimensions, a ratio label and an integer type. It flattens them
 * into a Parcel as ints plus one string in a fixed order, which the Parcel constructor reads back
 * in that same order. CREATOR lets Android rebuild single instances and arrays.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class RatioModel(
    var heightDP: Int,
    var widthDP: Int,
    var ration: String,
    var width: Int,
    var height: Int,
    var type: Int = 0
) : Parcelable {
    /**
     * readString()!! throws if the string slot holds null, so ration must be written as a real
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(heightDP)
        parcel.writeInt(widthDP)
        parcel.writeString(ration)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // type defaults to 0 when it is omitted, but it is still always written, so readers expect
        // six values.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatioModel> {
        override fun createFromParcel(parcel: Parcel): RatioModel {
            return RatioModel(parcel)
        }

        override fun newArray(size: Int): Array<RatioModel?> {
            return arrayOfNulls(size)
        }
    }

}
