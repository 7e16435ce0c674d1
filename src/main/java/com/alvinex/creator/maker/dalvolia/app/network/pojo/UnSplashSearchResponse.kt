/*
 * Carries one page of image search results, meaning the item list plus optional total counts, and
 * turns it into an Android Parcel and back. writeToParcel and the Parcel constructor must keep the
 * same field order: item count, each item, then flagged total and total_pages.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class UnSplashSearchResponse(
    var results: List<UnSplashResponse.UnSplashResponseItem>,
    var total: Int?,
    var total_pages: Int?
) : Parcelable {
    // Nullable ints are stored as a 0/1 presence flag followed by the value
    constructor(parcel: Parcel) : this(
        MutableList<UnSplashResponse.UnSplashResponseItem>(
            parcel.readInt(), {UnSplashResponse.UnSplashResponseItem.CREATOR.createFromParcel(parcel)}),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items to rebuild. An empty list writes
        // only 0 and reads back as an empty list.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, flags) }
        val total = this.total
        // A null total writes only the flag 0, while total = 40 writes 1 then 40. The reader takes
        // the second int only after it sees a nonzero flag.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        val total_pages = this.total_pages
        if (total_pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_pages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnSplashSearchResponse> {
        override fun createFromParcel(parcel: Parcel): UnSplashSearchResponse {
            return UnSplashSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<UnSplashSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
