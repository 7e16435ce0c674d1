/*
 * Bundles three nullable nested Parcelable objects and writes each one inline after a presence
 * int. The parcel constructor reads them back in the same order. It gets two of its readers
 * through kotlinx.parcelize's parcelableCreator and one through a CREATOR field.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Two property names start with digits, so they must be written in backticks wherever they are
 * used.
 */
data class Files(
    var `50pc`: Pc?,
    var `128px`: Px?,
    var original: Original?
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Pc>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Px.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<Original>().createFromParcel(parcel) else null
    ) {
    }

    /**
     * Each present object is written as a 1 followed by its own fields. A null one leaves only a
     * 0, so the reader skips the creator call for it and keeps its position in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pc = this.`50pc`
        if (pc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pc.writeToParcel(parcel, flags)
        }
        val px = this.`128px`
        if (px == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            px.writeToParcel(parcel, flags)
        }
        val original = this.original
        if (original == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            original.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Files> {
        override fun createFromParcel(parcel: Parcel): Files {
            return Files(parcel)
        }

        override fun newArray(size: Int): Array<Files?> {
            return arrayOfNulls(size)
        }
    }
}
