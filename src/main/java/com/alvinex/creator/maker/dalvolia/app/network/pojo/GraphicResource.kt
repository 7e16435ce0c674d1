/*
 * Moves a server response of graphic records between Android components by flattening it into a
 * Parcel and rebuilding it from one. GraphicResource holds a count, a list of Data records, a
 * server time and a status; each Data may carry a PreviewImage, which may carry Files with two
 * size entries, Px and Original. Each class writes its fields in a fixed order in writeToParcel,
 * and its secondary constructor reads them back in that same order, so the two must always change
 * together. Nullable numbers, booleans and nested objects are preceded by an int flag, 0 for null
 * and 1 for present, while nullable strings go straight through writeString and readString. Nested
 * objects are written inline with no type tag, so the reader picks which constructor to call
 * purely by position in the stream.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The === comparisons on Int values throughout these classes would otherwise raise a deprecation
 * warning; here they only check a flag against 0 or a field against null.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
data class GraphicResource(
    var count: Int?,
    var `data`: List<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {
    /**
     * Reads exactly the sequence writeToParcel emits. Any nonzero flag counts as present, and a
     * zero flag consumes nothing more for that field, so the next read starts on the following
     * field's flag.
     */
    constructor(parcel: Parcel) : this(
        count = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
        data = parcel.readInt().let { if (it === 0) null else mutableListOf<Data?>().apply { repeat(parcel.readInt()) { this.add(parcel.readInt().let { if (it === 0) null else Data(parcel) }) } } },
        server_time = parcel.readInt().let { if (it === 0) null else parcel.readLong() },
        status = parcel.readInt().let { if (it === 0) null else parcel.readInt() != 0 }
    ) {
    }

    /**
     * Writes count, data, server_time and status in that order. For example, count = 5 writes 1
     * then 5, while a null count writes a single 0 and nothing else.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        count.let {
            if (it === null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // The list is framed as a flag, then its size, then each element's own flag followed by
        // that element's fields. For example, [null, d] writes 1, 2, 0, 1 and then d's fields. An
        // empty list writes 1, 0 and is read back as an empty list rather than null. The reader
        // always rebuilds the list as a MutableList.
        data.let {
            if (it === null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    if (it === null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // The element's fields go directly into this parcel, so the constructor
                        // must call Data(parcel) at this exact point instead of a generic
                        // readParcelable.
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        server_time.let {
            if (it === null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        // A Boolean takes two ints when present: true writes 1, 1; false writes 1, 0; null writes
        // only 0. On reading, any nonzero second int becomes true.
        status.let {
            if (it === null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this CREATOR to rebuild instances from a parcel, and it uses newArray to
     * get typed arrays filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<GraphicResource> {
        override fun createFromParcel(parcel: Parcel): GraphicResource {
            return GraphicResource(parcel)
        }

        override fun newArray(size: Int): Array<GraphicResource?> {
            return arrayOfNulls<GraphicResource?>(size)
        }
    }

    /**
     * One graphic record. Its strings are written bare, its ints are flagged, and it has an
     * optional nested PreviewImage.
     */
    data class Data(
        var bg_color: String?,
        var created_at: String?,
        var created_by: Int?,
        var featured: Int?,
        var free: Int?,
        var id: Int?,
        var name: String?,
        var preview_image: PreviewImage?,
        var primarygraphicscategory_id: Int?,
        var scheduled: Int?,
        var secondarygraphicscategory_id: String?,
        var sort: Int?,
        var status: Int?,
        var updated_at: String?
    ) : Parcelable {
        /**
         * Each readString call matches a bare writeString, which already encodes null by itself.
         * Each flagged int consumes either one int or two.
         */
        constructor(parcel: Parcel) : this(
            bg_color = parcel.readString(),
            created_at = parcel.readString(),
            created_by = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            featured = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            free = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            id = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            name = parcel.readString(),
            preview_image = parcel.readInt().let { if (it === 0) null else PreviewImage(parcel) },
            primarygraphicscategory_id = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            scheduled = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            secondarygraphicscategory_id = parcel.readString(),
            sort = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            status = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
            updated_at = parcel.readString()
        ) {
        }

        /**
         * The order is bg_color, created_at, created_by, featured, free, id, name, preview_image,
         * primarygraphicscategory_id, scheduled, secondarygraphicscategory_id, sort, status,
         * updated_at. Because bare strings and flagged ints are mixed, swapping any two writes
         * without changing the constructor shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bg_color)
            parcel.writeString(created_at)
            created_by.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            featured.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            free.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            id.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            parcel.writeString(name)
            // The PreviewImage is written inline, so its own fields appear here in the stream
            // before primarygraphicscategory_id.
            preview_image.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            primarygraphicscategory_id.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            scheduled.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            // This category id is a String, unlike the Int primary one, so it takes no presence
            // flag.
            parcel.writeString(secondarygraphicscategory_id)
            sort.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            // Unlike the outer Boolean status, this status is an Int, so after the flag it is
            // written as a single raw int.
            status.let {
                if (it === null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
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
                return arrayOfNulls<Data?>(size)
            }
        }

        /**
         * A preview for one record, made of optional Files followed by four nullable strings.
         */
        data class PreviewImage(
            var files: Files?,
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var webp: String?
        ) : Parcelable {
            /**
             * Files is read first because writeToParcel emits it first. When its flag is nonzero,
             * Files(parcel) consumes its whole nested block before folder_path is read.
             */
            constructor(parcel: Parcel) : this(
                files = parcel.readInt().let { if (it === 0) null else Files(parcel) },
                folder_path = parcel.readString(),
                mimetype = parcel.readString(),
                name = parcel.readString(),
                webp = parcel.readString()
            ) {
            }

            /**
             * The Files block is either a lone 0 or a 1 followed by its nested fields, and the
             * four strings always follow it.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                files.let {
                    if (it === null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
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
                    return arrayOfNulls<PreviewImage?>(size)
                }
            }

            /**
             * Holds two optional size entries, each framed by its own flag and written inline.
             */
            data class Files(
                // Named after the "128px" key; accessors are get128px/set128px
                var `128px`: Px?,
                var original: Original?
            ) : Parcelable {
                /**
                 * The 128px entry must be read before original, which mirrors the write order
                 * below.
                 */
                constructor(parcel: Parcel) : this(
                    `128px` = parcel.readInt().let { if (it === 0) null else Px(parcel) },
                    original = parcel.readInt().let { if (it === 0) null else Original(parcel) }
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    `128px`.let {
                        if (it === null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            it.writeToParcel(parcel, flags)
                        }
                    }
                    original.let {
                        if (it === null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            it.writeToParcel(parcel, flags)
                        }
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
                        return arrayOfNulls<Files?>(size)
                    }
                }

                /**
                 * Holds three nullable ints. Each is written as a flag and then the value when it
                 * is present. For example, height = 64, size = null, width = 48 writes 1, 64, 0,
                 * 1, 48.
                 */
                data class Px(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        height = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
                        size = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
                        width = parcel.readInt().let { if (it === 0) null else parcel.readInt() }
                    ) {
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        height.let {
                            if (it === null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                            }
                        }
                        size.let {
                            if (it === null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                            }
                        }
                        width.let {
                            if (it === null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                            }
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
                            return arrayOfNulls<Px?>(size)
                        }
                    }
                }

                /**
                 * Has the same three-field layout and order as Px but is a separate class, so an
                 * edit to one does not carry over to the other.
                 */
                data class Original(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        height = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
                        size = parcel.readInt().let { if (it === 0) null else parcel.readInt() },
                        width = parcel.readInt().let { if (it === 0) null else parcel.readInt() }
                    ) {
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        height.let {
                            if (it === null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                            }
                        }
                        size.let {
                            if (it === null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                            }
                        }
                        width.let {
                            if (it === null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                            }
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
                            return arrayOfNulls<Original?>(size)
                        }
                    }
                }
            }
        }
    }
}
