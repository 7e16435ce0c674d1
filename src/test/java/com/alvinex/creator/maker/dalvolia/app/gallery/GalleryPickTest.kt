/*
 * Checks the gallery picker against a fake media provider. Folders are grouped by bucket id, a tap
 * on a folder opens its photo grid, and a tap on a photo finishes with the photo's path, content
 * URI and the caller's request code. Images is registered under the media authority before each
 * test and answers every query with its four fixed rows, projected onto the requested columns.
 * rows waits until the activity's list has items. The same helper serves for the grid once the
 * wait also requires an ImageGridAdapter.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Images.ImageColumns
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.AppDriver
import com.alvinex.creator.maker.dalvolia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryPickTest {

    /** The device's images: two folders named Camera (buckets 1 and 2) and a GIF that is left out. */
    class Images : ContentProvider() {
        /**
         * Buckets 1 and 2 share the display name Camera: bucket 1 holds two JPEGs, and bucket 2
         * holds a PNG and a GIF.
         */
        private val rows = listOf(
            mapOf(ImageColumns._ID to 11L, ImageColumns.DATA to "/sdcard/DCIM/Camera/a.jpg", ImageColumns.BUCKET_ID to "1",
                ImageColumns.BUCKET_DISPLAY_NAME to "Camera", ImageColumns.DISPLAY_NAME to "a.jpg", ImageColumns.MIME_TYPE to "image/jpeg"),
            mapOf(ImageColumns._ID to 12L, ImageColumns.DATA to "/sdcard/DCIM/Camera/b.jpg", ImageColumns.BUCKET_ID to "1",
                ImageColumns.BUCKET_DISPLAY_NAME to "Camera", ImageColumns.DISPLAY_NAME to "b.jpg", ImageColumns.MIME_TYPE to "image/jpeg"),
            mapOf(ImageColumns._ID to 21L, ImageColumns.DATA to "/sdcard/Sd/Camera/c.png", ImageColumns.BUCKET_ID to "2",
                ImageColumns.BUCKET_DISPLAY_NAME to "Camera", ImageColumns.DISPLAY_NAME to "c.png", ImageColumns.MIME_TYPE to "image/png"),
            mapOf(ImageColumns._ID to 22L, ImageColumns.DATA to "/sdcard/Sd/Camera/d.gif", ImageColumns.BUCKET_ID to "2",
                ImageColumns.BUCKET_DISPLAY_NAME to "Camera", ImageColumns.DISPLAY_NAME to "d.gif", ImageColumns.MIME_TYPE to "image/gif")
        )

        /**
         * Selection, arguments and sort order are ignored, so any filtering or grouping seen on
         * screen comes from the activity's own handling of these rows.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Each row is projected onto the requested columns, and a column absent from the map
            // is added as null; the projection must be non-null here.
            rows.forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are not supported: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // MediaStore image URIs use the media authority, so registering under it routes the app's
        // queries to Images.
        Robolectric.setupContentProvider(Images::class.java, "media")
    }


    private fun rows(activity: Activity): RecyclerView = AppDriver.await {
        // Yields null until the list exists and has at least one item, which keeps await polling.
        activity.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun pickingAPhotoReturnsItsPathAndUri() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GalleryViewActivity::class.java).putExtra("REQ_CODE", 1414)
        val activity = Robolectric.buildActivity(GalleryViewActivity::class.java, intent).setup().get()

        val folders = rows(activity)
        // Same-named folders stay apart; each row shows its name and its photo count (GIFs left out).
        assertEquals(2, folders.adapter!!.itemCount)
        val first = folders.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Camera", first.findViewById<TextView>(R.id.txtName).text.toString())
        // Bucket 1 shows 2 photos.
        assertEquals("2", first.findViewById<TextView>(R.id.txtCount).text.toString())
        val second = folders.findViewHolderForAdapterPosition(1)!!.itemView
        // Bucket 2 shows 1 photo, because its GIF is not counted.
        assertEquals("1", second.findViewById<TextView>(R.id.txtCount).text.toString())

        second.performClick()
        // The grid reuses the same list id, so the wait must also see the adapter switch to
        // ImageGridAdapter.
        val photos = AppDriver.await { rows(activity).takeIf { it.adapter is ImageGridAdapter } }
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Photo 21 is the PNG in bucket 2.
        assertEquals("/sdcard/Sd/Camera/c.png", result.resultIntent.getStringExtra("key_image_path"))
        // The returned URI is the external images base followed by row id 21.
        assertEquals("content://media/external/images/media/21", result.resultIntent.data.toString())
        assertEquals(1414, result.resultIntent.getIntExtra("REQ_CODE", 0))
    }
}
