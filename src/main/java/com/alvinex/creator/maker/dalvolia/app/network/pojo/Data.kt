/*
 * Parcelable model that groups a nullable user_sync value with optional Extra, Shareapp and
 * Updates objects. The Parcel constructor and writeToParcel share one field order. Each nested
 * object is written inline by its own writeToParcel and read back by its CREATOR.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class Data(
    var user_sync: Int?,
    var extra: Extra?,
    var shareapp: Shareapp?,
    var updates: Updates?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Extra.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Shareapp.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Updates.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The order user_sync, extra, shareapp, updates must match the constructor. A nested object's
     * fields follow its flag directly, so any change in the Extra, Shareapp or Updates layout
     * shifts every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val user_sync = this.user_sync
        if (user_sync == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user_sync)
        }
        val extra = this.extra
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra.writeToParcel(parcel, flags)
        }
        val shareapp = this.shareapp
        if (shareapp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shareapp.writeToParcel(parcel, flags)
        }
        val updates = this.updates
        if (updates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updates.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This top-level Data is separate from ContentTagResponse.Data, and Android finds it by the
     * name CREATOR when unparceling.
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
