/*
 * Holds an item with a name, an optional nested Image, a link, text, several optional integer
 * fields and timestamp strings, and moves it through an Android Parcel. Nullable ints and the
 * Image are each preceded by a presence flag. Strings rely on the Parcel's own null handling. The
 * Parcel constructor consumes values in exactly the order that writeToParcel emits them, and
 * CREATOR exposes that constructor to Android.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Shareapp(
    var id: Int?,
    var name: String?,
    var image: Image?,
    var link: String?,
    var text: String?,
    var scheduled:
    Int?, var status: Int?,
    var featured: Int?,
    var sort: Int?,
    var created_by:
    Int?, var created_at: String?,
    var updated_at: String?,) : Parcelable {
    /**
     * Each flagged field reads a marker and then its value, so id=7 is read from the ints 1,7 and
     * a null id from a single 0. The strings between them take no separate flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Image>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order is id, name, image, link, text, five flagged ints, then created_at and
     * updated_at. Changing any step here without changing the constructor corrupts the read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        if (image == null) parcel.writeInt(0) else {
            // The Image writes itself into this same Parcel right after the flag 1, rather than as
            // a separate object.
            parcel.writeInt(1); image!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(link)
        parcel.writeString(text)
        if (scheduled == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(scheduled!!)
        }
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(status!!)
        }
        if (featured == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(featured!!)
        }
        if (sort == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(sort!!)
        }
        if (created_by == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(created_by!!)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shareapp> {
        override fun createFromParcel(parcel: Parcel): Shareapp {
            return Shareapp(parcel)
        }

        override fun newArray(size: Int): Array<Shareapp?> {
            return arrayOfNulls(size)
        }
    }
}
