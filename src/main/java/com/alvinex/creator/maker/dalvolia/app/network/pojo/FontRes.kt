/*
 * Declares a tree of mutable data classes and makes every one of them Parcelable by hand. The
 * top-level result holds a count, a list of entries, a long timestamp and a boolean status, and
 * each entry carries file, category and preview-image records. Each writeToParcel writes its
 * fields in declaration order, and the matching Parcel constructor reads them back in exactly that
 * order. Nested objects are written inline through the child's writeToParcel and read back through
 * the child's CREATOR. Nullable numbers, booleans, lists and nested objects get a presence int
 * before the value, while strings rely on the null handling built into writeString and readString.
 * Any change to a field's order, type or nullability must be made in both the constructor and
 * writeToParcel of the same class, or every later read is misaligned.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * All four properties are nullable vars, so a missing value stays null rather than getting a
 * default, and data-class equality compares all four.
 */
data class FontRes(
    var count: Int?,
    var data: List<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote: count, data, server_time, status. Each branch reads
     * the presence int first and skips the value on 0, so count = null occupies just [0] in the
     * parcel and count = 3 occupies [1, 3].
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The size comes right after the list's presence flag; a negative value from a
            // malformed parcel makes the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            ArrayList<Data?>(size).apply {
                repeat(size) {
                    // Each element has its own presence int, so null elements survive the round
                    // trip in their original positions.
                    add(if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Every nullable value is preceded by a 0/1 presence flag
            count?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Copying the mutable property into a local lets the null check smart-cast it, and
            // keeps the size and the loop working on the same list reference.
            val data = data
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: data = [a, null] writes 1, 2, then 1 followed by all of a's fields,
                // then 0 for the null element.
                writeInt(data.size)
                for (item in data) {
                    item?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                }
            }
            server_time?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            // The boolean is stored as an int after its presence flag, and the reader maps any
            // nonzero value to true; true writes [1, 1], false writes [1, 0] and null writes [0].
            status?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    /**
     * Zero declares that no file descriptors are flattened into the parcel; every nested class
     * below returns the same value.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR for Parcel-based APIs to find it. createFromParcel only
     * delegates to the Parcel constructor, and newArray returns an all-null array of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<FontRes> {
        override fun createFromParcel(parcel: Parcel): FontRes {
            return FontRes(parcel)
        }

        override fun newArray(size: Int): Array<FontRes?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Inside this class the name PreviewImage resolves to Data.PreviewImage, the five-field
     * variant further down, not the single-field one nested in Fontcategories.
     */
    data class Data(
        var created_at: String?,
        var created_by: Int?,
        var deleted_at: String?,
        var featured: Int?,
        var featured_at: String?,
        var font_file: FontFile?,
        var fontcategories: Fontcategories?,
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
         * The 17 arguments follow declaration order exactly. Strings are read with readString and
         * no presence int, matching writeString below, while every Int? and nested object consumes
         * a presence int first.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else FontFile.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Fontcategories.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PreviewImage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(created_at)
                created_by?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                writeString(deleted_at)
                featured?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                writeString(featured_at)
                // Nested objects are written inline in this same parcel, so all of font_file's
                // fields sit between its flag and the fontcategories flag, and the reader must
                // consume them before reading the next flag.
                font_file?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                fontcategories?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                fontcategory_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                free?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                writeString(name)
                // This is Data.PreviewImage, so it writes a presence int for Files followed by
                // four strings.
                preview_image?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                scheduled?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                writeString(scheduled_on)
                sort?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                status?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                writeString(updated_at)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * size is the only field here with a presence int; the three strings use the parcel's
         * null-aware string encoding.
         */
        data class FontFile(
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var size: Int?,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(folder_path)
                    writeString(mimetype)
                    writeString(name)
                    size?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                }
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
         * Here PreviewImage resolves to the nested Fontcategories.PreviewImage, which carries only
         * folder_path, so its parcel layout differs from the preview image in Data.
         */
        data class Fontcategories(
            var created_at: String?,
            var created_by: Int?,
            var deleted_at: String?,
            var featured: Int?,
            var featured_at: String?,
            var folder_path: String?,
            var id: Int?,
            var name: String?,
            var preview_image: PreviewImage?,
            var pro: Int?,
            var scheduled: Int?,
            var scheduled_on: String?,
            var sort: Int?,
            var status: Int?,
            var updated_at: String?
        ) : Parcelable {
            /**
             * Reads 15 values in declaration order. featured_at and folder_path are two
             * consecutive strings, so swapping their reads would silently exchange the values
             * rather than fail.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PreviewImage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(created_at)
                    created_by?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    writeString(deleted_at)
                    featured?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    writeString(featured_at)
                    writeString(folder_path)
                    id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    writeString(name)
                    // Writes the single-field Fontcategories.PreviewImage: one string and no
                    // further flags.
                    preview_image?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                    pro?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    scheduled?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    writeString(scheduled_on)
                    sort?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    status?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                    writeString(updated_at)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Fontcategories> {
                override fun createFromParcel(parcel: Parcel): Fontcategories {
                    return Fontcategories(parcel)
                }

                override fun newArray(size: Int): Array<Fontcategories?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Holds only a folder path, written as a single string; the presence int in front of
             * it is written by the owning Fontcategories.
             */
            data class PreviewImage(
                var folder_path: String?
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readString()
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.apply {
                        writeString(folder_path)
                    }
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
            }
        }

        /**
         * An optional Files record followed by four strings; the constructor reads them back in
         * that order.
         */
        data class PreviewImage(
            var files: Files?,
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var webp: String?
        ) : Parcelable {
            /**
             * The Files flag comes first because files is the first property; it is the only
             * presence int in this class.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else Files.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    files?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                    writeString(folder_path)
                    writeString(mimetype)
                    writeString(name)
                    writeString(webp)
                }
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
             * Holds two size variants. The property `128px` needs backticks because a Kotlin
             * identifier cannot begin with a digit.
             */
            data class Files(
                var `128px`: Px?,
                var original: Original?
            ) : Parcelable {
                /**
                 * Each variant has its own presence int, so either one can be null independently
                 * of the other.
                 */
                constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else Px.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Original.CREATOR.createFromParcel(parcel)
                ) {
                }

                /**
                 * `128px` is written before original here, and the constructor above must read
                 * them in that same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.apply {
                        `128px`?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
                        original?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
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
                 * Px and Original share the same layout: height, size and width, each behind a
                 * presence int. Example: height 128, size null, width 64 writes 1, 128, 0, 1, 64.
                 */
                data class Px(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    ) {
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.apply {
                            height?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                            size?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                            width?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                        }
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
                 * Encoded exactly like Px; which CREATOR reads a slot is decided only by its
                 * position in Files.
                 */
                data class Original(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    ) {
                    }

                    /**
                     * The bytes match Px field for field, so any change to this layout must be
                     * mirrored in the constructor above.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.apply {
                            height?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                            size?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                            width?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
                        }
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
