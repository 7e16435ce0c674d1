/*
 * Model classes for a background-category response that can be passed through an Android Parcel.
 * BackGroundCategory holds a list of Data; each Data holds a PreviewImage, which holds Files,
 * which holds the Px and Original size blocks. Each class writes its fields in declaration order
 * in writeToParcel, and its Parcel constructor reads them back in that same order. Nullable ints
 * and nested objects use the private presence-flag helpers, while strings rely on Parcel's own
 * null handling. Any added or reordered field must change the writer and the reader at the same
 * position, or every later read is misaligned.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

// Nullable values are written as a presence flag (0 or 1) followed by the value itself.
private fun Parcel.writeOptionalInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * Only a zero flag means null; any other flag value makes the next int the value, so this must
 * only read data written by writeOptionalInt.
 */
private fun Parcel.readOptionalInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * The nested object is written inline, with no class name, so the reader must know its type and
 * pass the matching CREATOR to readOptionalParcelable.
 */
private fun Parcel.writeOptionalParcelable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * The creator reads from the parcel's current position, directly after the presence flag.
 */
private fun <T> Parcel.readOptionalParcelable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

data class BackGroundCategory(
    var count: Int?,
    var `data`: MutableList<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {
    // The read order here is count, the data list, server_time and then status, which mirrors
    // writeToParcel.
    constructor(parcel: Parcel) : this(
        parcel.readOptionalInt(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // Null elements are added as null entries, so the rebuilt list keeps the written size
            // and the position of each element.
            ArrayList<Data?>(size).apply {
                repeat(size) {
                    add(parcel.readOptionalParcelable(Data.CREATOR))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    // The layout written here is exactly what the Parcel constructor consumes, field by field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeOptionalInt(count)
        // The var property is copied to a local so that the null check smart-casts it for the size
        // and loop calls below.
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                parcel.writeOptionalParcelable(item, flags)
            }
        }
        // Even when non-null, the long is preceded by the int flag 1, matching the int-then-long
        // read in the constructor.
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
            // The Boolean becomes the int 1 or 0 after its presence flag, and the reader treats
            // any nonzero int as true.
            parcel.writeInt(if (status) 1 else 0)
        }
    }

    // A return value of 0 declares that no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it rebuilds this type from a parcel.
    companion object CREATOR : Parcelable.Creator<BackGroundCategory> {
        override fun createFromParcel(parcel: Parcel): BackGroundCategory {
            return BackGroundCategory(parcel)
        }

        /**
         * The returned array is filled with nulls, and Android fills its slots afterwards.
         */
        override fun newArray(size: Int): Array<BackGroundCategory?> {
            return arrayOfNulls(size)
        }
    }

    // This class describes one element of the data list. Its string fields are nullable and
    // written with writeString, while its ints and preview_image use the flag helpers.
    data class Data(
        var created_at: String?,
        var created_by: Int?,
        var deleted_at: String?,
        var featured: Int?,
        var featured_at: String?,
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
         * The fourteen fields are read in declaration order, so the sequence here must line up
         * with writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readOptionalInt(),
            parcel.readString(),
            parcel.readOptionalInt(),
            parcel.readString(),
            parcel.readOptionalInt(),
            parcel.readString(),
            parcel.readOptionalParcelable(PreviewImage.CREATOR),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readString(),
            parcel.readOptionalInt(),
            parcel.readOptionalInt(),
            parcel.readString()) {
        }

        /**
         * For example, a null created_by writes only the flag 0, and deleted_at then follows
         * immediately.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(created_at)
            parcel.writeOptionalInt(created_by)
            parcel.writeString(deleted_at)
            parcel.writeOptionalInt(featured)
            parcel.writeString(featured_at)
            parcel.writeOptionalInt(id)
            parcel.writeString(name)
            // If preview_image is null, only a 0 flag is written, and the reader skips the
            // PreviewImage creator.
            parcel.writeOptionalParcelable(preview_image, flags)
            parcel.writeOptionalInt(pro)
            parcel.writeOptionalInt(scheduled)
            parcel.writeString(scheduled_on)
            parcel.writeOptionalInt(sort)
            parcel.writeOptionalInt(status)
            parcel.writeString(updated_at)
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
         * This class holds the image details for a Data element: an optional Files block followed
         * by four strings.
         */
        data class PreviewImage(
            var files: Files?,
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var webp: String?
        ) : Parcelable {
            /**
             * Files is read first because writeToParcel writes it before the four strings.
             */
            constructor(parcel: Parcel) : this(
                parcel.readOptionalParcelable(Files.CREATOR),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeOptionalParcelable(files, flags)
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
             * The size blocks are optional; `128px` needs backticks because the identifier starts
             * with a digit.
             */
            data class Files(
                var `128px`: Px?,
                var original: Original?
            ) : Parcelable {
                /**
                 * `128px` is read before original, in the same order as writeToParcel, since
                 * nothing in the stream marks which block is which.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readOptionalParcelable(Px.CREATOR),
                    parcel.readOptionalParcelable(Original.CREATOR)) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeOptionalParcelable(`128px`, flags)
                    parcel.writeOptionalParcelable(original, flags)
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
                 * Px and Original share the same layout of three optional ints, each written as a
                 * flag followed by the value when present.
                 */
                data class Px(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    /**
                     * The constructor reads height, size and width in that order, matching
                     * writeToParcel.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readOptionalInt(),
                        parcel.readOptionalInt(),
                        parcel.readOptionalInt()) {
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeOptionalInt(height)
                        parcel.writeOptionalInt(size)
                        parcel.writeOptionalInt(width)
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
                 * Original has the same fields and parcel layout as Px, but it is a separate type
                 * with its own CREATOR.
                 */
                data class Original(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    /**
                     * The constructor reads height, size and width in that order. For example,
                     * only a known width arrives as 0, 0, 1, then the width.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readOptionalInt(),
                        parcel.readOptionalInt(),
                        parcel.readOptionalInt()) {
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeOptionalInt(height)
                        parcel.writeOptionalInt(size)
                        parcel.writeOptionalInt(width)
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
