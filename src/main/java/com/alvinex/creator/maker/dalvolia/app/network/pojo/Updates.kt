/*
 * Holds one app update record and turns it into an Android Parcel and back, with CREATOR as the
 * entry point the platform uses to rebuild it. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Adding, removing or reordering a field therefore means changing
 * both places together, or every later value is read from the wrong position.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class Updates(
    var id: Int?,
    var name: String?,
    var app_ver: String?,
    var link: String?,
    var force: Int?,
    var scheduled: Int?,
    var status: Int?,
    var featured: Int?,
    var sort: Int?,
    var created_by: Int?,
    var created_at: String?,
    var updated_at: String?
) : Parcelable {
    // Nullable ints are stored as a 0/1 presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id, force, scheduled, status, featured, sort and created_by all use the same pattern. id
        // = 7 writes 1 then 7, while a null id writes only 0. So a null field takes one int slot
        // and a set field takes two.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings are written directly, with no presence flag, because Parcel.writeString accepts
        // null and readString returns it.
        parcel.writeString(name)
        parcel.writeString(app_ver)
        parcel.writeString(link)
        // The six flagged ints from force to created_by must stay between link and created_at,
        // matching the six flagged reads in the constructor.
        val force = this.force
        if (force == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(force)
        }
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
        val created_by = this.created_by
        if (created_by == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(created_by)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Updates> {
        override fun createFromParcel(parcel: Parcel): Updates {
            return Updates(parcel)
        }

        /**
         * Gives the platform a typed array of the requested size with every slot null, for it to
         * fill afterward.
         */
        override fun newArray(size: Int): Array<Updates?> {
            return arrayOfNulls(size)
        }
    }

}
