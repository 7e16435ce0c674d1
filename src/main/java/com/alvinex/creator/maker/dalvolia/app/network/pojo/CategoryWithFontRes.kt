/*
 * Holds a nested tree of nullable, mutable records and moves it through an Android Parcel: a top
 * record with a count, a list of Data entries, a long time value and a flag, where each Data holds
 * a list of Font entries, each Font has an optional FontFile and PreviewImage, and a
 * PreviewImage's Files carry two height/size/width triples. Every class pairs writeToParcel with a
 * Parcel constructor that its CREATOR companion calls. A parent writes each child inline into the
 * same parcel and reads it back through the child's CREATOR, so the whole tree forms one
 * positional stream. Each constructor must read fields in exactly the order its writeToParcel
 * writes them, so adding, removing or reordering a property means changing both sides together.
 * Every equals override compares all constructor properties, which keeps it consistent with the
 * generated data-class hashCode.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * All four properties are nullable vars, and the generated hashCode reads their current values, so
 * changing a field on an instance already stored in a hash-based collection changes its hash.
 */
data class CategoryWithFontRes(
    var count: Int?,
    var `data`: List<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {

    /**
     * Gives the same result as the generated data-class equals: the javaClass check rejects null
     * and other types before the cast, and data is compared with List equality, which calls
     * Data.equals on each element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CategoryWithFontRes

        if (count != other.count) return false
        if (data != other.data) return false
        if (server_time != other.server_time) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Kotlin evaluates these arguments left to right, so each readInt takes the next flag or value
     * in the order writeToParcel wrote them. For count, the bytes 1, 7 give 7, while a single 0
     * gives null and consumes nothing more.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The size written after the presence flag sets both the list capacity and how many
            // element slots follow.
            val listSize = parcel.readInt()
            val list = ArrayList<Data?>(listSize)
            // Each slot has its own flag, so nulls keep their positions: flags 1, 0, 1 restore
            // [Data, null, Data]. Data.createFromParcel consumes that element's fields inline
            // before the next slot is read.
            repeat(listSize) { list.add(if (parcel.readInt() == 0) null else Data.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * The byte order here is the contract for the Parcel constructor above: count, then the data
     * list, then server_time, then status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every nullable value is preceded by a presence flag: 0 for null, 1 otherwise
        val count = this.count
        // For count = 7 this writes 1 then 7; for null it writes only 0.
        if (count == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(count) }
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null,
        // which it will not do on a var property.
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not as null.
            parcel.writeInt(data.size)
            for (item in data) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The child writes straight into this parcel with no length prefix, so Data's
                    // Parcel constructor must read exactly these fields or every later read here
                    // goes out of line.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        val server_time = this.server_time
        // The flag is an int but the value is a long, and the reader matches this with readLong
        // after the flag.
        if (server_time == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(server_time) }
        val status = this.status
        // true writes 1, 1; false writes 1, 0; null writes 0. The reader turns any nonzero second
        // int into true.
        if (status == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (status) 1 else 0) }
    }

    /**
     * Zero tells Android that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on a Parcelable class, and a companion object
     * with this name is exposed as that static field.
     */
    companion object CREATOR : Parcelable.Creator<CategoryWithFontRes> {
        override fun createFromParcel(parcel: Parcel): CategoryWithFontRes {
            return CategoryWithFontRes(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for when a parcel holds an
         * array of this type.
         */
        override fun newArray(size: Int): Array<CategoryWithFontRes?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * String fields are written with writeString, which encodes null itself, so only the Int and
     * list fields carry a separate presence flag.
     */
    data class Data(
        var created_at: String?,
        var created_by: Int?,
        var deleted_at: String?,
        var featured: Int?,
        var featured_at: String?,
        var fonts: List<Font?>?,
        var id: Int?,
        var name: String?,
        var pro: Int?,
        var scheduled: Int?,
        var scheduled_on: String?,
        var sort: Int?,
        var status: Int?,
        var updated_at: String?
    ) : Parcelable {

        /**
         * Compares all fourteen properties; fonts uses List equality, which calls Font.equals
         * element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (created_at != other.created_at) return false
            if (created_by != other.created_by) return false
            if (deleted_at != other.deleted_at) return false
            if (featured != other.featured) return false
            if (featured_at != other.featured_at) return false
            if (fonts != other.fonts) return false
            if (id != other.id) return false
            if (name != other.name) return false
            if (pro != other.pro) return false
            if (scheduled != other.scheduled) return false
            if (scheduled_on != other.scheduled_on) return false
            if (sort != other.sort) return false
            if (status != other.status) return false
            if (updated_at != other.updated_at) return false

            return true
        }

        /**
         * Strings are read with readString and no flag; Ints and the list read a flag first. The
         * order must match writeToParcel: created_at, created_by, deleted_at, featured,
         * featured_at, fonts, id, name, pro, scheduled, scheduled_on, sort, status, updated_at.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                val list = ArrayList<Font?>(listSize)
                // Each Font slot is flagged on its own, so a null font stays null at the same
                // index and a present one is read inline by Font.createFromParcel.
                repeat(listSize) { list.add(if (parcel.readInt() == 0) null else Font.createFromParcel(parcel)) }
                list
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        /**
         * Example: created_by null and featured 2 write the created_at string, 0, the deleted_at
         * string, then 1, 2, then the featured_at string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null, and readString returns it, so no flag is written for
            // string fields.
            parcel.writeString(created_at)
            val created_by = this.created_by
            if (created_by == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(created_by) }
            parcel.writeString(deleted_at)
            val featured = this.featured
            if (featured == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(featured) }
            parcel.writeString(featured_at)
            val fonts = this.fonts
            if (fonts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the slots so the reader knows how many per-font flags to
                // consume.
                parcel.writeInt(fonts.size)
                for (font in fonts) {
                    if (font == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Each Font's fields go inline, and Data's constructor reads them back
                        // through Font.createFromParcel.
                        font.writeToParcel(parcel, flags)
                    }
                }
            }
            val id = this.id
            if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id) }
            parcel.writeString(name)
            val pro = this.pro
            if (pro == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(pro) }
            val scheduled = this.scheduled
            if (scheduled == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(scheduled) }
            parcel.writeString(scheduled_on)
            val sort = this.sort
            if (sort == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sort) }
            val status = this.status
            if (status == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(status) }
            parcel.writeString(updated_at)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The top-level Parcel constructor calls this creator for each non-null slot in its data
         * list.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Apart from flagged Ints and plain strings, this record holds two optional nested
         * objects, font_file and preview_image, each written inline behind its own presence flag.
         */
        data class Font(
            var created_at: String?,
            var created_by: Int?,
            var deleted_at: String?,
            var featured: Int?,
            var featured_at: String?,
            var font_file: FontFile?,
            var fontcategory_id: Int?,
            var free: Int?,
            var id: Int?,
            var name: String?,
            var preview_image: PreviewImage?,
            var scheduled: Int?,
            var scheduled_on: String?,
            var sort: Int?,
            var status: Int?,
            var updated_at: String?
        ) : Parcelable {

            /**
             * font_file and preview_image are compared with their own equals overrides, so two
             * fonts are equal only when the nested file and image data match too.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Font

                if (created_at != other.created_at) return false
                if (created_by != other.created_by) return false
                if (deleted_at != other.deleted_at) return false
                if (featured != other.featured) return false
                if (featured_at != other.featured_at) return false
                if (font_file != other.font_file) return false
                if (fontcategory_id != other.fontcategory_id) return false
                if (free != other.free) return false
                if (id != other.id) return false
                if (name != other.name) return false
                if (preview_image != other.preview_image) return false
                if (scheduled != other.scheduled) return false
                if (scheduled_on != other.scheduled_on) return false
                if (sort != other.sort) return false
                if (status != other.status) return false
                if (updated_at != other.updated_at) return false

                return true
            }

            /**
             * The order here must match writeToParcel exactly: the FontFile block comes after
             * featured_at and before fontcategory_id, and the PreviewImage block comes after name.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FontFile.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PreviewImage.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            ) {
            }

            /**
             * A nested object writes 1 and then its own fields, or 0 alone when it is null, the
             * same scheme as the Int fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(created_at)
                val created_by = this.created_by
                if (created_by == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(created_by) }
                parcel.writeString(deleted_at)
                val featured = this.featured
                if (featured == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(featured) }
                parcel.writeString(featured_at)
                val font_file = this.font_file
                if (font_file == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // FontFile writes three strings and a flagged size, which
                    // FontFile.createFromParcel reads back in the same order.
                    font_file.writeToParcel(parcel, flags)
                }
                val fontcategory_id = this.fontcategory_id
                if (fontcategory_id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(fontcategory_id) }
                val free = this.free
                if (free == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(free) }
                val id = this.id
                if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id) }
                parcel.writeString(name)
                val preview_image = this.preview_image
                if (preview_image == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // PreviewImage writes its Files block first, then four strings, matching the
                    // order PreviewImage's constructor reads them.
                    preview_image.writeToParcel(parcel, flags)
                }
                val scheduled = this.scheduled
                if (scheduled == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(scheduled) }
                parcel.writeString(scheduled_on)
                val sort = this.sort
                if (sort == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sort) }
                val status = this.status
                if (status == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(status) }
                parcel.writeString(updated_at)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Font> {
                override fun createFromParcel(parcel: Parcel): Font {
                    return Font(parcel)
                }

                override fun newArray(size: Int): Array<Font?> {
                    return arrayOfNulls(size)
                }
            }


            /**
             * Three string fields that carry their own null encoding, plus a size Int that needs a
             * presence flag.
             */
            data class FontFile(
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var size: Int?
            ) : Parcelable {

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as FontFile

                    if (folder_path != other.folder_path) return false
                    if (mimetype != other.mimetype) return false
                    if (name != other.name) return false
                    if (size != other.size) return false

                    return true
                }

                /**
                 * The strings come first and the flagged size last, matching writeToParcel;
                 * swapping any two string reads would still run but would put each value into the
                 * wrong field.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(folder_path)
                    parcel.writeString(mimetype)
                    parcel.writeString(name)
                    val size = this.size
                    // A size of 0 writes 1, 0 and reads back as 0, while null writes only 0; the
                    // flag is what tells the two apart.
                    if (size == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(size) }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<FontFile> {
                    override fun createFromParcel(parcel: Parcel): FontFile {
                        return FontFile(parcel)
                    }

                    override fun newArray(size: Int): Array<FontFile?> {
                        return arrayOfNulls(size)
                    }
                }


            }



            /**
             * files is the only nested object here; the other four fields are strings written
             * without flags.
             */
            data class PreviewImage(
                var files: Files?,
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var webp: String?
            ) : Parcelable {

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (javaClass != other?.javaClass) return false

                    other as PreviewImage

                    if (files != other.files) return false
                    if (folder_path != other.folder_path) return false
                    if (mimetype != other.mimetype) return false
                    if (name != other.name) return false
                    if (webp != other.webp) return false

                    return true
                }

                /**
                 * The Files flag is read first because writeToParcel writes files before the
                 * strings.
                 */
                constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else Files.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                ) {
                }

                /**
                 * With files null this writes 0 followed by the four strings; otherwise it writes
                 * 1, then the Files block, then the strings.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    val files = this.files
                    if (files == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        files.writeToParcel(parcel, flags)
                    }
                    parcel.writeString(folder_path)
                    parcel.writeString(mimetype)
                    parcel.writeString(name)
                    parcel.writeString(webp)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<PreviewImage> {
                    override fun createFromParcel(parcel: Parcel): PreviewImage {
                        return PreviewImage(parcel)
                    }

                    override fun newArray(size: Int): Array<PreviewImage?> {
                        return arrayOfNulls(size)
                    }
                }


                /**
                 * The first property needs backticks because its name starts with a digit; it and
                 * original are each written behind their own flag.
                 */
                data class Files(
                    var `128px`: Px?,
                    var original: Original?
                ) : Parcelable {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (javaClass != other?.javaClass) return false

                        other as Files

                        if (`128px` != other.`128px`) return false
                        if (original != other.original) return false

                        return true
                    }

                    constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else Px.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Original.createFromParcel(parcel)
                    ) {
                    }

                    /**
                     * The local needs a plain name because the property name is not a valid
                     * identifier without backticks; the order, the 128px block first and original
                     * second, must match the constructor above.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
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


                    /**
                     * Px and Original have the same three-flagged-Int layout, so bytes from one
                     * would read cleanly as the other; only the order inside Files decides which
                     * is which.
                     */
                    data class Px(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (javaClass != other?.javaClass) return false

                            other as Px

                            if (height != other.height) return false
                            if (size != other.size) return false
                            if (width != other.width) return false

                            return true
                        }

                        /**
                         * Reads height, size, width, each as a flag and then a value when the flag
                         * is nonzero.
                         */
                        constructor(parcel: Parcel) : this(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        ) {
                        }

                        /**
                         * Example: height 40, size null, width 30 writes 1, 40, 0, 1, 30, and the
                         * constructor reads back 40, null, 30.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            val height = this.height
                            if (height == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(height) }
                            val size = this.size
                            if (size == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(size) }
                            val width = this.width
                            if (width == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(width) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<Px> {
                            override fun createFromParcel(parcel: Parcel): Px {
                                return Px(parcel)
                            }

                            override fun newArray(size: Int): Array<Px?> {
                                return arrayOfNulls(size)
                            }
                        }


                    }



                    /**
                     * Same layout and equality as Px, kept as its own type so Files can hold the
                     * two triples separately.
                     */
                    data class Original(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (javaClass != other?.javaClass) return false

                            other as Original

                            if (height != other.height) return false
                            if (size != other.size) return false
                            if (width != other.width) return false

                            return true
                        }

                        constructor(parcel: Parcel) : this(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        ) {
                        }

                        /**
                         * Writes height, size and width in that order, each behind a presence
                         * flag, as the constructor above expects.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            val height = this.height
                            if (height == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(height) }
                            val size = this.size
                            if (size == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(size) }
                            val width = this.width
                            if (width == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(width) }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<Original> {
                            override fun createFromParcel(parcel: Parcel): Original {
                                return Original(parcel)
                            }

                            override fun newArray(size: Int): Array<Original?> {
                                return arrayOfNulls(size)
                            }
                        }


                    }
                }
            }
        }
    }
}
