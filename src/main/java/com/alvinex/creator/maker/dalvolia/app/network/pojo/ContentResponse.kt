/*
 * Models a server response holding a list of content items, each with view, like, dislike and
 * download counters, a category, fonts, a preview image and a zip file. Every type is a data class
 * whose properties are all nullable vars, so any field may be missing and callers must check for
 * null before use. Parcelize generates the Parcelable code from each primary constructor.
 * Parceling the root then writes the whole nested tree, which works only because every nested type
 * is also Parcelable.
 */
package com.alvinex.creator.maker.dalvolia.app.network.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * count and data are separate values, so nothing here keeps count equal to the list size, and the
 * list may also contain null entries.
 */
@Parcelize
data class ContentResponse(
    var count: Int?,
    var data: List<Data?>?,
    var date: Long?,
    var server_time: Long?,
    var status: Boolean?
) : Parcelable {
    /**
     * Names that start with a digit need backticks because Kotlin identifiers cannot begin with
     * one. The snake_case names are kept as is, so renaming one changes the name that any
     * name-based mapping sees.
     */
    @Parcelize
    data class Data(
        var `30days_dislikes`: Int?,
        var `30days_downloads`: Int?,
        var `30days_likes`: Int?,
        var `30days_views`: Int?,
        var `7days_dislikes`: Int?,
        var `7days_downloads`: Int?,
        var `7days_likes`: Int?,
        var `7days_views`: Int?,
        var alldays_dislikes: Int?,
        var alldays_downloads: Int?,
        var alldays_likes: Int?,
        var alldays_views: Int?,
        var appversion_id: String?,
        var categories: Categories?,
        var category_id: Int?,
        var created_at: String?,
        var created_by: Int?,
        var deleted_at: String?,
        var dislikes: Int?,
        var dislikes_date: String?,
        var downloads: Int?,
        var downloads_date: String?,
        var featured: Int?,
        var featured_at: String?,
        var fonts: List<Font?>?,
        var id: Int?,
        var likes: Int?,
        var likes_date: String?,
        var lock: Int?,
        var name: String?,
        var paid: Int?,
        var preview_image: PreviewImage?,
        var scheduled: Int?,
        var scheduled_on: String?,
        var sort: Int?,
        var status: Int?,
        var today_dislikes: Int?,
        var today_downloads: Int?,
        var today_likes: Int?,
        var today_views: Int?,
        var updated_at: String?,
        var user_id: Int?,
        var user_type: String?,
        var views: Int?,
        var views_date: String?,
        var zip: Zip?
    ) : Parcelable {
        /**
         * Carries its own id next to Data.category_id, and nothing here checks that the two agree.
         */
        @Parcelize
        data class Categories(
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
        ) : Parcelable

        /**
         * pro, featured, scheduled and status are plain Ints rather than Booleans, so their
         * meaning depends on the values the caller compares against.
         */
        @Parcelize
        data class Font(
            var created_at: String?,
            var created_by: Int?,
            var deleted_at: String?,
            var featured: Int?,
            var featured_at: String?,
            var folder_path: String?,
            var font_file: FontFile?,
            var fontcategory_id: Int?,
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
             * Declared inside Font, so it is a different type from Data.PreviewImage even though
             * the fields are the same. A value of one cannot be assigned to the other without
             * copying each field.
             */
            @Parcelize
            data class PreviewImage(
                var files: Files?,
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var webp: String?
            ) : Parcelable {
                /**
                 * The three entries share the same height, size and width fields but are separate
                 * classes, so code that reads dimensions must handle each type on its own.
                 */
                @Parcelize
                data class Files(
                    var `128px`: Px?,
                    var `50pc`: Pc?,
                    var original: Original?
                ) : Parcelable {
                    @Parcelize
                    data class Px(
                        var height: Int?,
                        var size: Int?,
                        var width: Int?
                    ) : Parcelable

                    @Parcelize
                    data class Pc(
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

            /**
             * size is an Int, so a file larger than Int.MAX_VALUE bytes cannot be represented.
             */
            @Parcelize
            data class FontFile(
                var folder_path: String?,
                var mimetype: String?,
                var name: String?,
                var size: Int?
            ) : Parcelable
        }

        /**
         * Mirrors Font.PreviewImage field for field, but a change to one is not carried over to
         * the other.
         */
        @Parcelize
        data class PreviewImage(
            var files: Files?,
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var webp: String?
        ) : Parcelable {
            /**
             * Each size entry is nullable, so a missing variant arrives as null rather than as
             * zero dimensions.
             */
            @Parcelize
            data class Files(
                var `128px`: Px?,
                var `50pc`: Pc?,
                var original: Original?
            ) : Parcelable {
                @Parcelize
                data class Px(
                    var height: Int?,
                    var size: Int?,
                    var width: Int?
                ) : Parcelable

                @Parcelize
                data class Pc(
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

        /**
         * Has the same four fields as FontFile but is a distinct type, and its size has the same
         * Int range limit.
         */
        @Parcelize
        data class Zip(
            var folder_path: String?,
            var mimetype: String?,
            var name: String?,
            var size: Int?
        ) : Parcelable
    }
}
