/*
 * Holds a set of nullable settings and metadata fields and lets them pass between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR hands each parcel to that constructor, so the two
 * sequences must change together. Each nullable Int takes a flag int plus, when present, its
 * value. Strings are written directly because Parcel's writeString and readString carry null
 * themselves.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class Extra(
    var id: Int?,
    var feedback_mail: String?,
    var policy_url: String?,
    var purchase_policy_url: String?,
    var insta_id: String?,
    var ads: String?,
    var scheduled_on: String?,
    var scheduled: Int?,
    var status: Int?,
    var featured: Int?,
    var sort: Int?,
    var created_by: Int?,
    var created_at: String?,
    var updated_at: String?
) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(), 
    ) {
    }

    /**
     * Writes fields in declaration order. For each Int? a 0 marks null and nothing follows it,
     * while a 1 is followed by the value. For example, id = 5 gives the ints 1, 5, and id = null
     * gives just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the compiler smart-cast it to Int after the
        // null check.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(feedback_mail)
        parcel.writeString(policy_url)
        parcel.writeString(purchase_policy_url)
        parcel.writeString(insta_id)
        parcel.writeString(ads)
        parcel.writeString(scheduled_on)
        val scheduled = this.scheduled
        if (scheduled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scheduled)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        val featured = this.featured
        if (featured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featured)
        }
        val sort = this.sort
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sort)
        }
        val createdBy = this.created_by
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdBy)
        }
        // The two timestamps go last, matching the last two readString calls in the parcel
        // constructor.
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the CREATOR name when unparcelling, and newArray returns an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Extra> {
        override fun createFromParcel(parcel: Parcel): Extra {
            return Extra(parcel)
        }

        override fun newArray(size: Int): Array<Extra?> {
            return arrayOfNulls(size)
        }
    }
}
