/*
 * Parcelable model of a tag listing response, holding a count, a list of tag entries, a server
 * time and a status flag. The Parcel constructor and writeToParcel walk the fields in the same
 * order. Each nested Data entry is written inline by its own writeToParcel and read back through
 * Data.CREATOR. Android finds each CREATOR companion to rebuild instances from a Parcel.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class ContentTagResponse(
    var count: Int?,
    var `data`: List<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each list element carries its own presence flag, so null entries survive the round
            // trip, and List(size) reads the elements strictly in order. For data = [A, null] the
            // stream is 1, 2, 1, A's fields, 0.
            if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * The field order count, data, server_time, status must match the Parcel constructor exactly,
     * or every later read picks up the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets Kotlin smart-cast it to non-null.
        val count = this.count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the constructor knows how many elements to read.
            parcel.writeInt(data.size)
            for (item in data) {
                if (item == null) {
                    parcel.writeInt(0)
                    // A null item writes only its 0 flag and no payload.
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        val server_time = this.server_time
        if (server_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(server_time)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested tag entry whose String fields go through writeString/readString, which carry null
     * themselves, so only the Int fields get a presence flag.
     */
    data class Data(
        var created_at: String?,
        var created_by: Int?,
        var deleted_at: String?,
        var featured: Int?,
        var featured_at: String?,
        var id: Int?,
        var name: String?,
        var scheduled: Int?,
        var scheduled_on: String?,
        var sort: Int?,
        var status: Int?,
        var updated_at: String?
    ) : Parcelable {
        // Nullable ints are preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        /**
         * The order must mirror the constructor: created_at, created_by, deleted_at, featured,
         * featured_at, id, name, scheduled, scheduled_on, sort, status, updated_at.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(created_at)
            val created_by = this.created_by
            if (created_by == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(created_by)
            }
            parcel.writeString(deleted_at)
            val featured = this.featured
            if (featured == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(featured)
            }
            parcel.writeString(featured_at)
            val id = this.id
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            val scheduled = this.scheduled
            if (scheduled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(scheduled)
            }
            parcel.writeString(scheduled_on)
            val sort = this.sort
            if (sort == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sort)
            }
            val status = this.status
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
            parcel.writeString(updated_at)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer constructor uses this to read each non-null list element.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android finds this companion by the name CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ContentTagResponse> {
        override fun createFromParcel(parcel: Parcel): ContentTagResponse {
            return ContentTagResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContentTagResponse?> {
            return arrayOfNulls(size)
        }
    }
}
