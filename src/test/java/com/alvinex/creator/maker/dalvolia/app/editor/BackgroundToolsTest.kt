/*
 * Exercises the editor's background panel on a blank 4:5 canvas opened offline. cacheBackgrounds
 * seeds prefs with a category list and its resource list pointing at two local PNGs, so the panel
 * can load them without the network. The tests apply a colour and the free picture, check the
 * contrast of unselected category names on white, check that a paid picture opens purchase for a
 * non-pro user, and drive the blur seek bar's listener directly. cleanUp resets the static
 * selection and click clocks so one test's state does not reach the next.
 */
package com.alvinex.creator.maker.dalvolia.app.editor

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import prefs.PrefsHelper
import java.io.File

/** The background panel, blur. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundToolsTest {

    @After
    fun cleanUp() = EditorTestSupport.cleanUp()

    /**
     * Offline mode is set before the activity is built, so it is already in force during onCreate.
     */
    private fun blankEditor(): EditAreaActivity = EditorTestSupport.offline().let { EditorTestSupport.open(Intent(EditorTestSupport.context, EditAreaActivity::class.java)
        .putExtra("data", RatioModel(60, 48, "4:5", 1080, 1350)).putExtra("is_blank_canvas", true)) }

    private fun itemAt(list: RecyclerView, position: Int): View {
        EditorTestSupport.idle()
        // Scrolls first so the holder at that position is laid out;
        // findViewHolderForAdapterPosition returns null for items not laid out.
        list.scrollToPosition(position)
        EditorTestSupport.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Background category 2 with a free and a paid picture (file URLs). */
    private fun cacheBackgrounds(): File {
        val folder = File(EditorTestSupport.context.filesDir, "bg/")
        EditorTestSupport.png(File(folder, "sea.png"), Color.CYAN)
        EditorTestSupport.png(File(folder, "gold.png"), Color.YELLOW)
        PrefsHelper.put("background_category", """{"status": true, "data": [{"id": 2, "name": "Soft", "pro": 1}]}""")
        PrefsHelper.put("background_category_resources2", """{"status": true, "data": [
            {"id": 31, "free": 1, "backgroundcategories": {"id": 2}, "preview_image": {"folder_path": "file://${folder.path}/", "name": "sea.png"}},
            {"id": 32, "free": 0, "backgroundcategories": {"id": 2}, "preview_image": {"folder_path": "file://${folder.path}/", "name": "gold.png"}}]}""")
        // The key ends in category id 2, like the resource key above, so both entries belong to
        // the seeded category.
        PrefsHelper.put("bg_category_resource_last_update_date2", System.currentTimeMillis())
        return folder
    }

    @Test
    fun colourAndServerBackgroundsAreApplied() {
        cacheBackgrounds()
        val editor = blankEditor()
        editor.binding.btnBackground.performClick()
        EditorTestSupport.idle()
        // Colours are shown first; tap the first colour.
        itemAt(editor.binding.backgroundList, 0).performClick()
        val colour = editor.resources.getStringArray(com.alvinex.creator.maker.dalvolia.app.R.array.color_name)[0]
        assertEquals(Color.parseColor(colour), editor.backgroundView!!.fillColor)

        // The server's category, then its free picture.
        itemAt(editor.binding.backgroundCategoryList, 2).performClick()
        itemAt(editor.binding.backgroundList, 0).performClick()
        EditorTestSupport.waitFor { editor.backgroundView!!.stickerBitmap != null }
        // Pixel (1,1) being CYAN shows the free sea.png was applied rather than the yellow paid
        // one; resource id 31 confirms it.
        assertEquals(Color.CYAN, editor.backgroundView!!.stickerBitmap!!.getPixel(1, 1))
        assertEquals("31", editor.backgroundView!!.model.currentBackgroundResource)
    }

    /** The category names that are not chosen read on the panel's white. */
    @Test
    fun categoryNamesAreReadable() {
        cacheBackgrounds()
        val editor = blankEditor()
        editor.binding.btnBackground.performClick()
        for (position in listOf(0, 2)) {
            val name = itemAt(editor.binding.backgroundCategoryList, position).findViewById<TextView>(com.alvinex.creator.maker.dalvolia.app.R.id.txtTitle)
            // 4.5 is the WCAG minimum contrast ratio for normal text; the name itself is the
            // failure message.
            assertTrue("${name.text}", ColorUtils.calculateContrast(name.currentTextColor, Color.WHITE) >= 4.5)
        }
    }

    @Test
    fun paidBackgroundOpensPurchaseForFreeUser() {
        cacheBackgrounds()
        val editor = blankEditor()
        editor.binding.btnBackground.performClick()
        itemAt(editor.binding.backgroundCategoryList, 2).performClick()
        // Position 1 is the entry with free 0; since the pro flag is not set, the tap must start
        // PurchaseActivity instead of applying the picture.
        itemAt(editor.binding.backgroundList, 1).performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun blurReplacesTheBackgroundPictureAndZeroRestoresIt() {
        val editor = blankEditor()
        val picture = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
        editor.applyBackgroundPicture(picture)
        editor.binding.btnBackground.performClick()
        val bar = editor.binding.progressSeekBar
        // Calls the listener directly, as a user drag would, with fromUser true; progress 40 must
        // leave a different bitmap object in place.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 40, true)
        assertNotSame(picture, editor.backgroundView!!.mBitmap)
        assertEquals("40", editor.binding.blurValueText.text.toString())
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 0, true)
        // Progress 0 must restore the very same picture instance, not a re-blurred copy.
        assertSame(picture, editor.backgroundView!!.mBitmap)
    }

    @Test
    fun blurOnAColourBackgroundLeavesTheColour() {
        val editor = blankEditor()
        editor.binding.btnBackground.performClick()
        itemAt(editor.binding.backgroundList, 0).performClick()
        val colour = editor.backgroundView!!.fillColor
        val bar = editor.binding.progressSeekBar
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 40, true)
        assertEquals(colour, editor.backgroundView!!.fillColor)
        // A colour fill has no bitmap to blur, so mBitmap stays null and the colour is unchanged.
        assertNull(editor.backgroundView!!.mBitmap)
    }
}
