/*
 * Models a response as a tree of Parcelable data classes. The top-level record holds a count, a
 * status flag, a server time and a list of Data entries. Each entry carries an optional category
 * and a preview image, whose Files record height, size and width for a 128px variant and for the
 * original. @Parcelize generates the Parcel read and write code, and it needs every nested
 * property type to be Parcelable too. Every property is a nullable var with no default, so readers
 * must null-check at each level.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * data is List<Data?>?, so both the list and each element may be null; nothing here ties count to
 * the size of data.
 */
@Parcelize
data class BackgroundResources(
    var count: Int?,
    var data: List<Data?>?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {

    @Parcelize
    data class Data(
        var backgroundcategories: Backgroundcategories?,
        var created_at: String?,
        var created_by: Int?,
        var deleted_at: String?,
        var featured: Int?,
        var featured_at: String?,
        var free: Int?,
        var id: Int?,
        var name: String?,
        var preview_image: PreviewImage?,
        var primarybackgroundcategory_id: Int?,
        var scheduled: Int?,
        var scheduled_on: String?,
        var sort: Int?,
        var status: Int?,
        var updated_at: String?
    ) : Parcelable {

        /**
         * Differs from Data by carrying folder_path and pro.
         */
        @Parcelize
        data class Backgroundcategories(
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
             * Distinct type from Data.PreviewImage despite the identical shape; the unqualified
             * name resolves to the innermost scope, so Backgroundcategories.preview_image uses
             * this class.
             */
            @Parcelize
            data class PreviewImage(
                var files: Files?,
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var webp: String?
            ) : Parcelable {

                @Parcelize
                data class Files(
                    var `128px`: Px?,
                    var original: Original?
                ) : Parcelable {

                    @Parcelize
                    data class Px(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable

                    @Parcelize
                    data class Original(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable
                }
            }
        }

        /**
         * Data.preview_image resolves here; moving a value between the two PreviewImage types
         * needs an explicit copy.
         */
        @Parcelize
        data class PreviewImage(
            var files: Files?,
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var webp: String?
        ) : Parcelable {

            @Parcelize
            data class Files(
                var `128px`: Px?,
                var original: Original?
            ) : Parcelable {

                @Parcelize
                data class Px(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable

                @Parcelize
                data class Original(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable
            }
        }
    }
}
