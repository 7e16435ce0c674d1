/*
 * Saves a template made of one white 1080×1080 background and checks the PNG handed to the
 * preview. MediaStoreHost is registered under the MediaStore authority, so the app's image inserts
 * become files in external storage's public folders. The free-user test expects the watermark's
 * red near the bottom-right corner; the pro test expects white there.
 */
package com.alvinex.creator.maker.dalvolia.app.editor

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.PrefsHelper
import java.io.File

/** Save the design, then the preview opens with the saved PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveDesignTest {

    /** The host's MediaStore: an inserted image is a file under the public folder it names. */
    class MediaStoreHost : ContentProvider() {
        /**
         * Inserted files in insertion order; an inserted uri's id is its 1-based index in this
         * list.
         */
        private val files = mutableListOf<File>()

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val folder = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
            // DISPLAY_NAME gets .png appended, so the file is RELATIVE_PATH/name.png under
            // external storage.
            files += File(folder.apply { mkdirs() }, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".png")
            // The first insert returns id 1, which is why file() subtracts one.
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }

        private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == MediaStore.MediaColumns.DATA) file(uri).path else null }) }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

        override fun onCreate() = true
        override fun getType(uri: Uri): String = "image/png"
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun cleanUp() {
        EditorTestSupport.cleanUp()
        // The pro flag lives in prefs and would otherwise carry into the next test.
        PrefsHelper.put("is_pro_user", false)
    }

    /** Saves a white design and returns the bottom-right pixel of the PNG the preview is given. */
    private fun saveAndPreview(): Int {
        Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)
        EditorTestSupport.offline()
        val folder = EditorTestSupport.template("plain", EditorTestSupport.element("BACKGROUND", img = "paper", x = 0, y = 0, w = 1080, h = 1080),
            mapOf("paper" to Color.WHITE))
        val editor = EditorTestSupport.openTemplate(folder)
        editor.saveDesign()
        // The save is awaited through the start of the preview activity.
        EditorTestSupport.waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val preview = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(PreviewScreen::class.java.name, preview.component!!.className)
        val saved = File(preview.getStringExtra("saved_path")!!)
        // The saved path must lie under Pictures/ and the app's display name.
        assertTrue(saved.path, saved.path.contains("Pictures/" + editor.getString(com.alvinex.creator.maker.dalvolia.app.R.string.app_name_live)))
        val bitmap = BitmapFactory.decodeFile(saved.path)
        assertEquals(1080, bitmap.width)
        // 40 px in from the bottom-right corner is where the watermark shows for free users;
        // otherwise the white background shows.
        return bitmap.getPixel(bitmap.width - 40, bitmap.height - 40)
    }

    @Test
    fun aFreeUsersDesignIsSavedWithTheWatermark() {
        assertEquals(Color.parseColor("#B71C1C"), saveAndPreview())
    }

    @Test
    fun aProUsersDesignIsSavedWithoutIt() {
        PrefsHelper.put("is_pro_user", true)
        assertEquals(Color.WHITE, saveAndPreview())
    }
}
