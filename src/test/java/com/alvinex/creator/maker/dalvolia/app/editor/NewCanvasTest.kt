/*
 * Runs two editor paths from a real start against the servers. The first follows the home screen's
 * add button to the ratio screen, picks position 1, presses Create and opens the started editor to
 * check that the card's height-to-width ratio is 1350/1080. The second waits for the start to
 * store a default font category, then checks that the Text button adds the placeholder text in
 * that font to the edit area.
 */
package com.alvinex.creator.maker.dalvolia.app.editor

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RatioAdapter
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.AppDriver
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.RationSelectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper

/** A new canvas of a chosen ratio, from the home screen's add button. */
@RunWith(RobolectricTestRunner::class)
class NewCanvasTest {

    @After
    fun cleanUp() = EditorTestSupport.cleanUp()

    private fun itemAt(list: RecyclerView, position: Int): View {
        EditorTestSupport.idle()
        list.scrollToPosition(position)
        EditorTestSupport.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun newCanvasHasTheChosenRatio() {
        // The home screen's add button opens the ratio screen.
        AppDriver.startServers()
        val home = AppDriver.launchUntil(MainActivity::class.java)
        home.binding.ivAdd.performClick()
        // The ratio screen is not launched automatically; its intent is taken from the shadow and
        // built by hand below.
        val ratioScreen = shadowOf(home).nextStartedActivity
        assertEquals(RationSelectionActivity::class.java.name, ratioScreen.component!!.className)

        // Clears the debounce clock left by the home screen's click, so the ratio card's click
        // counts.
        EditorTestSupport.resetClock()
        val ratios = Robolectric.buildActivity(RationSelectionActivity::class.java, ratioScreen).setup().get()
        EditorTestSupport.idle()
        // This only scrolls position 1 into view; the card inside the holder, not the item view,
        // takes the click.
        itemAt(ratios.binding.ratioRecycler, 1)
        (ratios.binding.ratioRecycler.findViewHolderForAdapterPosition(1) as RatioAdapter.RatioViewHolder).binding.cardView.performClick()
        EditorTestSupport.idle()
        ratios.binding.btnCreate.performClick()
        // The editor is started for result, so it is read from the for-result queue rather than
        // from nextStartedActivity.
        val started = shadowOf(ratios).nextStartedActivityForResult.intent
        assertTrue(started.getBooleanExtra("is_blank_canvas", false))

        val editor = EditorTestSupport.open(started)
        val card = editor.binding.cardView.layoutParams
        // Height over width is 1350/1080 = 1.25, with 0.01 of slack for integer pixel sizes.
        assertEquals(1350.0 / 1080.0, card.height.toDouble() / card.width, 0.01)
    }

    @Test
    fun textButtonAddsTextInTheDefaultFontAfterAStart() {
        AppDriver.startServers()
        AppDriver.launchUntil(MainActivity::class.java)
        // The start downloads the default font; once it is there, "Text" adds a text in it.
        AppDriver.waitFor { PrefsHelper.get("default_font_cat_id", -1) != -1 }
        val editor = EditorTestSupport.open(Intent(EditorTestSupport.context, EditAreaActivity::class.java)
            .putExtra("data", RatioModel(60, 60, "1:1", 1080, 1080)).putExtra("is_blank_canvas", true))
        editor.binding.btnText.performClick()
        val text = AppDriver.await { GlobalState.selectedText }
        assertEquals("LibreBaskerville-Regular", text.fontName)
        assertEquals(editor.getString(R.string.editor_placeholder_text), text.text)
        assertSame(editor.binding.editArea, text.parent)
    }
}
