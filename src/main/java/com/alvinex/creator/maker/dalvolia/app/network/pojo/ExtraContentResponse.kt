/*
 * Wraps a response's status flag, server time and nested Data so the whole response can travel as
 * a Parcelable. Every field is written as a presence int followed by its value. The parcel
 * constructor reads them back in the same order and hands the nested object to Data.CREATOR.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class ExtraContentResponse(
    var status: Boolean?,
    var server_time: Long?,
    var data: Data?
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes a second int, so true is written as 1, 1 and false as 1, 0. The
            // reader turns any non-zero second int into true.
            parcel.writeInt(if (status) 1 else 0)
        }
        val serverTime = this.server_time
        if (serverTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverTime)
        }
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes straight into the same parcel with no header, so the reader
            // must call Data.CREATOR at this exact position.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraContentResponse> {
        override fun createFromParcel(parcel: Parcel): ExtraContentResponse {
            return ExtraContentResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExtraContentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
