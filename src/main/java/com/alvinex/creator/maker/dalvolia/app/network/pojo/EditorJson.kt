/*
 * Holds editor canvas dimensions and a list of layer entries, and carries them across Android
 * Parcels. EditorJson writes nullable w, h and the list behind presence flags, and hands each
 * non-null entry to Data.writeToParcel. The Parcel constructor reads them back in the same order
 * and builds entries with Data.createFromParcel. Data writes its own fields flat in a fixed order
 * that its Parcel constructor must mirror.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

data class EditorJson(
    var w: Double?,
    var h: Double?,
    var data: List<Data?>?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(null, null, null) {
        w =if (parcel.readInt() == 0) null else parcel.readDouble()
        h = if (parcel.readInt() == 0) null else parcel.readDouble()
        data = if (parcel.readInt() == 0) null else mutableListOf<Data?>().apply {
            // The range end is read once, so the count must come before the entries; for example,
            // the list [d, null] is written as 1, 2, 1, d's fields, 0.
            for (x in 0 until parcel.readInt())
                add(if (parcel.readInt() == 0) null else Data.createFromParcel(parcel))
        }
    }

    /**
     * Write order must match the Parcel constructor exactly, since every read depends on its
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        w?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }
        h?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run { parcel.writeInt(0) }

        data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.count())
            it.forEach {obj ->
                obj?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                } ?: run { parcel.writeInt(0) }
            }
        } ?: run { parcel.writeInt(0) }

    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        var ele: String?,
        var idx: Int,
        var lck: Int,
        var x: Double,
        var y: Double,
        var w: Double,
        var h: Double,
        var img: String?,
        var clr: String?,
        var agl: Double,
        var opa: Double,
        var txt: String,
        var fnt: String?,
        var lh: Double,
        var ls: Double,
        var fs: Double,
        var aln: Double,
        var mskimg:String?=""
    ) : Parcelable {
        /**
         * Not written to the Parcel, so a Data rebuilt from a Parcel always starts with scale 1f.
         */
        var scale=1f

        /**
         * Arguments are read by position in writeToParcel's order, so adding or reordering a field
         * on only one side shifts every later read. mskimg can come back null here even though its
         * default is an empty string.
         */
        constructor(p: Parcel) : this(
            p.readString(),
            p.readInt(),
            p.readInt(),
            p.readDouble(),
            p.readDouble(),
            p.readDouble(),
            p.readDouble(),
            p.readString(),
            p.readString(),
            p.readDouble(),
            p.readDouble(),
            p.readString()!!,
            p.readString(),
            p.readDouble(),
            p.readDouble(),
            p.readDouble(),
            p.readDouble(),
            p.readString()

        )

        override fun writeToParcel(p: Parcel, flags: Int) {
            with(p) {
                writeString(ele)
                writeInt(idx)
                writeInt(lck)
                writeDouble(x)
                writeDouble(y)
                writeDouble(w)
                writeDouble(h)
                writeString(img)
                writeString(clr)
                writeDouble(agl)
                writeDouble(opa)
                writeString(txt)
                writeString(fnt)
                writeDouble(lh)
                writeDouble(ls)
                writeDouble(fs)
                writeDouble(aln)
                writeString(mskimg)
            }
        }

        override fun describeContents() = 0

        /**
         * Named CREATOR so Android finds the static creator field that Parcelable requires;
         * EditorJson's reader also calls it for each entry.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditorJson> {
        override fun createFromParcel(parcel: Parcel): EditorJson {
            return EditorJson(parcel)
        }

        override fun newArray(size: Int): Array<EditorJson?> {
            return arrayOfNulls(size)
        }
    }
}
