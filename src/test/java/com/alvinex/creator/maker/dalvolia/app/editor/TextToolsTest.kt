/*
 * Exercises the editor's text tools on a blank 1:1 canvas. Each test starts with one placeholder
 * text added and selected, taps an option in the control list and checks the selected
 * TextStickerView. tapOption finds the option's position in controlAdapter and clicks that row
 * through itemAt. itemAt scrolls first, because only laid-out positions have a view holder.
 * Editing round-trips through a real EditTextActivity whose result is handed back. The font tests
 * seed cached category JSON, its timestamp and the font file on disk, the opacity test drives the
 * seek bar's listener directly, and the alignment test checks a three-step cycle.
 */
package com.alvinex.creator.maker.dalvolia.app.editor

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.TextStickerView
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.EditTextActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper
import java.io.File

/** The text tools on a blank canvas. */
@RunWith(RobolectricTestRunner::class)
class TextToolsTest {

    @After
    fun cleanUp() = EditorTestSupport.cleanUp()

    private lateinit var activity: EditAreaActivity
    private lateinit var text: TextStickerView

    @Before
    fun openWithText() {
        EditorTestSupport.offline()
        activity = EditorTestSupport.open(Intent(EditorTestSupport.context, EditAreaActivity::class.java)
            .putExtra("data", RatioModel(60, 60, "1:1", 1080, 1080)).putExtra("is_blank_canvas", true))
        // Offline, "Text" adds the placeholder text at once.
        activity.binding.btnText.performClick()
        EditorTestSupport.idle()
        // The placeholder becomes the global selection, and every option tapped later acts on it.
        text = GlobalState.selectedText!!
    }

    private fun tapOption(option: EditAreaActivity.OPTION) {
        // indexOfFirst gives -1 when the option is absent; itemAt then finds no view holder and
        // the !! fails.
        val position = activity.controlAdapter.controls.indexOfFirst { it.option == option }
        itemAt(activity.binding.controlList, position).performClick()
        EditorTestSupport.idle()
    }

    private fun itemAt(list: RecyclerView, position: Int): View {
        // Idling before and after the scroll lets the adapter bind and the row get laid out before
        // it is looked up.
        EditorTestSupport.idle()
        list.scrollToPosition(position)
        EditorTestSupport.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Font categories with one font of the given flags, and its file already on disk. */
    private fun cacheFont(categoryPro: Int, free: Int) {
        val name = "DejaVu-Test"
        // One category with id 5 holds one font with id 9. categoryPro and free are spliced in, so
        // a test can choose a free font in a free category or a paid font in a pro category.
        val json = """{"status": true, "count": 1, "data": [{"id": 5, "name": "Serif", "pro": $categoryPro, "fonts": [
            {"id": 9, "name": "$name", "free": $free, "fontcategory_id": 5, "updated_at": "v1",
             "font_file": {"folder_path": "file:///fonts/", "name": "$name.ttf"},
             "preview_image": {"folder_path": "file:///fonts/", "name": "$name.png", "files": {"original": {"width": 400, "height": 100}}}}]}]}"""
        PrefsHelper.put("font_category", json)
        PrefsHelper.put("font_category_last_update_date", System.currentTimeMillis())
        File(QuotesApplication.fontPath).mkdirs()
        // A system DejaVu TrueType file is copied under the name the JSON gives, overwriting any
        // earlier copy, so a real font file is present at fontPath.
        File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").copyTo(File(QuotesApplication.fontPath, "$name.ttf"), true)
        // The value stored under the font's name matches its updated_at of v1.
        PrefsHelper.put(name, "v1")
    }

    @Test
    fun addedTextIsEditedInEditTextActivity() {
        assertEquals(activity.getString(R.string.editor_placeholder_text), text.text)
        tapOption(EditAreaActivity.OPTION.EDIT)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditTextActivity::class.java.name, started.intent.component!!.className)

        // The captured intent is replayed into a real EditTextActivity, so the new text goes
        // through that screen's own done handling.
        val editor = Robolectric.buildActivity(EditTextActivity::class.java, started.intent).setup().get()
        editor.editText.setText("Stay curious")
        editor.findViewById<View>(R.id.img_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // The editor's result intent is passed back unchanged as the activity result for the
        // original request.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        EditorTestSupport.idle()
        assertEquals("Stay curious", text.text)
    }

    @Test
    fun chosenFontIsApplied() {
        cacheFont(categoryPro = 0, free = 1)
        tapOption(EditAreaActivity.OPTION.FONT)
        itemAt(activity.binding.rvFontResources, 0).performClick()
        // The font is not applied within the click itself, so its name is polled rather than read
        // at once.
        EditorTestSupport.waitFor { text.fontName == "DejaVu-Test" }
        assertEquals(5, text.fontCatID)
        // The sticker's typeface must also reach its inner TextView.
        assertEquals(text.typeface, text.textView.typeface)
    }

    @Test
    fun proFontOfProCategoryOpensPurchaseForFreeUser() {
        cacheFont(categoryPro = 1, free = 0)
        tapOption(EditAreaActivity.OPTION.FONT)
        itemAt(activity.binding.rvFontResources, 0).performClick()
        // A free user tapping a non-free font in a pro category is sent to purchase, and the text
        // keeps an empty font name.
        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", text.fontName)
    }

    @Test
    fun opacityBarChangesSelectedText() {
        tapOption(EditAreaActivity.OPTION.OPACITY)
        val bar = activity.binding.alphaSeekBar
        // The listener is called directly with fromUser true: progress 40 should give alpha 0.4
        // and the label 40.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 40, true)
        assertEquals(0.4f, text.textView.alpha, 0.001f)
        assertEquals("40", activity.binding.txtAlphaValue.text.toString())
    }

    @Test
    fun alignCyclesLeftCentreRight() {
        val start = text.textGravityIndex
        val seen = (1..3).map { tapOption(EditAreaActivity.OPTION.ALIGN); text.textGravityIndex }
        // Three taps visit the other two of three gravity indices and return to the start; for
        // example, a start of 2 yields 0, 1, 2.
        assertEquals(listOf((start + 1) % 3, (start + 2) % 3, start), seen)
    }
}
