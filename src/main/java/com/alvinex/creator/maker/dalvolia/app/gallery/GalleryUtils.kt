/*
 * Reads images from the device's MediaStore, groups them into Buckets by folder, and turns content
 * Uris into file paths. getImageBuckets queries external images with the most recently modified
 * first. It drops GIFs and rows without a folder label, creates a Bucket the first time a
 * BUCKET_ID appears, and appends a Media to it for every kept row. The grouping lives in one
 * shared map that each call to getImageBuckets clears at its start, so calls must not overlap. The
 * returned list is a copy of the map's values at the end of the call.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.Size

object GalleryUtils {

    val TAG = GalleryUtils::class.java.simpleName

    /**
     * Keyed by BUCKET_ID, so two directories with the same name stay two Buckets.
     * LinkedHashMap keeps first-seen order, which under the newest-first sort puts the folder with
     * the most recent image first.
     */
    private val albumItemMapping: MutableMap<String, Bucket> = LinkedHashMap()

    /**
     * The first row seen for a bucketId fixes the Bucket's cover path and labels. Later rows of
     * the same folder leave it as it is, so the cover is the folder's most recently modified
     * image.
     */
    private fun addAlbumItem(name: String, folder: String, absolutePathOfImage: String, bucketId: String) {
        if (albumItemMapping[bucketId] == null) {
            albumItemMapping[bucketId] = Bucket(absolutePathOfImage, name, folder)
        }
    }

    private fun queryImageStorage(activity: Activity) {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media._ID,
        )

        val cursor = activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        )

        cursor?.use {
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val displayNameColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val dateTakenColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val displayName = cursor.getString(displayNameColumn)
                val size = cursor.getString(sizeColumn)
                val dateTaken = cursor.getString(dateTakenColumn)

                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                val thumbnail = activity.contentResolver.loadThumbnail(
                    contentUri,
                    Size(480, 480),
                    null
                )
            }
        } ?: run {
            Log.e("TAG", "Cursor is null!")
        }
    }

    /**
     * Builds the folder list through this Activity's contentResolver. The map is cleared first so
     * each call starts empty; without this, a second call would append every image again to the
     * Buckets kept from the previous call.
     */
    fun Activity.getImageBuckets(): List<Bucket> {
        albumItemMapping.clear()

        val imageUris = mutableListOf<Uri>()
        val photoHolderList = mutableListOf<Media>()

        // Both projections include every column read below (DATA, _ID, DISPLAY_NAME,
        // BUCKET_DISPLAY_NAME, MIME_TYPE, BUCKET_ID); Q and later also request RELATIVE_PATH.
        val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.RELATIVE_PATH,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.MIME_TYPE
            )
        } else {
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.MIME_TYPE
            )
        }
        // Only rows with a SIZE above 0 are returned, newest DATE_MODIFIED first. That order
        // decides each Bucket's cover and the order of the media inside it.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.ImageColumns.SIZE + " > 0",
            null,
            MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
        )
        cursor?.use {
            while (it.moveToNext()) {
                // The two branches read the same columns with the same rules, so a change to one
                // has to be made to the other as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val absolutePathOfImage: String =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    val id =
                        it.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                    var name =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    val folder =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                    val mime =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE))

                    Log.d(TAG, "getImageBuckets: ID : $id")
                    Log.d(TAG, "getImageBuckets: name : $name")
                    Log.d(TAG, "getImageBuckets: folder : $folder")
                    Log.d(TAG, "getImageBuckets: absolutePathOfImage : $absolutePathOfImage")
                    Log.d(TAG, "getImageBuckets: absolutePathOfImage : mime_type $mime")

                    // A null display name falls back to the last path segment; for example,
                    // /storage/emulated/0/DCIM/a.jpg gives a.jpg.
                    if (name == null) name = absolutePathOfImage.split("/").last()
                    // Drops GIFs and rows with no folder label. Kotlin's equals on a null String
                    // gives false here, so a row whose MIME_TYPE is null is kept.
                    if (!mime.equals("image/gif") && folder != null) {
                        val media = Media(absolutePathOfImage, name, folder, id)
                        val bucketId = it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID))
                        // The order matters: addAlbumItem puts the Bucket in the map before
                        // addMediaToAlbum looks it up, so a folder's first image also becomes its
                        // first Media.
                        addAlbumItem(name, folder, absolutePathOfImage, bucketId)
                        addMediaToAlbum(bucketId, media)
                    }
                } else {
                    val absolutePathOfImage: String =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    val id =
                        it.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                    var name =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
                    val folder =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                    val mime =
                        it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE))

                    Log.d(TAG, "getImageBuckets: ID : $id")
                    Log.d(TAG, "getImageBuckets: name : $name")
                    Log.d(TAG, "getImageBuckets: folder : $folder")
                    Log.d(TAG, "getImageBuckets: absolutePathOfImage : $absolutePathOfImage")
                    Log.d(TAG, "getImageBuckets: absolutePathOfImage : mime_type $mime")

                    if (name == null) name = absolutePathOfImage.split("/").last()
                    if (!mime.equals("image/gif") && folder != null) {
                        val media = Media(absolutePathOfImage, name, folder, id)
                        val bucketId = it.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID))
                        addAlbumItem(name, folder, absolutePathOfImage, bucketId)
                        addMediaToAlbum(bucketId, media)
                    }
                }
            }
        }

        // Buckets come out in first-seen order. toList copies the values, so the next call
        // clearing the map does not empty a list already returned.
        return albumItemMapping.values.toList()
    }

    /**
     * Looks up the Bucket by its id and appends the Media; an id with no Bucket in the map adds
     * nothing.
     */
    private fun addMediaToAlbum(bucketId: String, media: Media) {
        albumItemMapping[bucketId]?.mediaList?.add(media)
    }

    /**
     * Returns the DATA path from the first row the resolver gives for uri. A null uri, a null
     * cursor or a missing column each throws inside the try and is caught, so these cases, like an
     * empty result, return an empty string.
     */
    fun Context.getPathFromUri(uri: Uri?): String {
        var r = ""
        var cursor: Cursor? = null

        try {
            val filePathColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.RELATIVE_PATH
            ) else arrayOf(MediaStore.MediaColumns.DATA)
            cursor = contentResolver.query(
                uri!!, filePathColumn,
                null, null, null
            )
            // Move to first row
            if (!cursor!!.moveToFirst()) return r
            r =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs on every exit, including the early return for an empty result, so the
            // cursor is closed each time.
            cursor?.close()
        }

        return r
    }

    fun Context.getRealPathFromURI(contentURI: Uri): String {
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
        return if (cursor == null) {
            contentURI.path!!
        } else {
            // An empty cursor, or one without the data column, falls back to the Uri's path too.
            cursor.use {
                val hasRow = cursor.moveToFirst()
                // getColumnIndex returns -1 instead of throwing when the column is absent, and the
                // idx check turns that into the fallback.
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (hasRow && idx >= 0) cursor.getString(idx) else contentURI.path!!
            }
        }
    }
}
