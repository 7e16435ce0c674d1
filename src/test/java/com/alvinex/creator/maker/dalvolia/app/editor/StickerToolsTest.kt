/*
 * Drives the editor on a blank 1:1 canvas under Robolectric with native graphics. Stickers are
 * added by faking the graphic picker's result, and the tests check selection, horizontal flip and
 * layer order. Each test opens a fresh EditAreaActivity after EditorTestSupport.offline, and
 * cleanUp runs after it. pickGraphic is the shared path: it clicks the graphic button and catches
 * the started picker intent. It then writes a one-colour PNG, returns its path as the result and
 * waits until exactly one more StickerView with a bitmap appears.
 */
package com.alvinex.creator.maker.dalvolia.app.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import app.sticker.StickerView
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.editor.EditorTestSupport.children
import com.alvinex.creator.maker.dalvolia.app.network.pojo.RatioModel
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Stickers from the graphic picker, and their transforms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerToolsTest {

    @After
    fun cleanUp() = EditorTestSupport.cleanUp()

    private lateinit var activity: EditAreaActivity

    @Before
    fun open() {
        EditorTestSupport.offline()
        activity = EditorTestSupport.open(Intent(EditorTestSupport.context, EditAreaActivity::class.java)
            .putExtra("data", RatioModel(60, 60, "1:1", 1080, 1080)).putExtra("is_blank_canvas", true))
    }

    /** Picks a graphic: GraphicActivity's result (request 1414) carries the picture's path. */
    private fun pickGraphic(color: Int): StickerView {
        activity.binding.btnGraphic.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GraphicActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1414, started.intent.getIntExtra("REQ_CODE", 0))
        // The PNG is 60 by 30 and one colour, so any single pixel tells which pick a sticker came
        // from.
        val picture = EditorTestSupport.png(File(activity.filesDir, "graphic$color.png"), color, 60, 30)
        // Counting before the result is delivered lets the wait below require exactly one new
        // sticker, not merely some sticker.
        val before = children<StickerView>(activity.binding.editArea).size
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("key_image_path", picture.path))
        EditorTestSupport.waitFor {
            // A view can be present before its bitmap is set, so both conditions are polled; the
            // newest sticker is taken as the last child.
            children<StickerView>(activity.binding.editArea).let { it.size == before + 1 && it.last().stickerBitmap != null }
        }
        return children<StickerView>(activity.binding.editArea).last()
    }

    @Test
    fun pickedGraphicBecomesSelectedSticker() {
        val sticker = pickGraphic(Color.RED)
        assertEquals(ElementType.STICKER, sticker.elementType)
        assertEquals(Color.RED, sticker.stickerBitmap!!.getPixel(1, 1))
        assertEquals(sticker.id, GlobalState.selectedIndex)
        assertTrue(sticker.mappedBounds().width() > 0)
    }

    @Test
    fun flipMirrorsAndLayerOrderMovesSelectedSticker() {
        val first = pickGraphic(Color.RED)
        val half = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888)
        half.eraseColor(Color.WHITE)
        // Blue fills only columns 0 to 9 of 60, so after a horizontal mirror it must sit in
        // columns 50 to 59; pixel (55, 5) is blue only if the flip happened.
        for (x in 0 until 10) for (y in 0 until 30) half.setPixel(x, y, Color.BLUE)
        first.stickerBitmap = half
        activity.binding.ivFlipH.performClick()
        assertEquals(Color.BLUE, first.stickerBitmap!!.getPixel(55, 5))
        assertTrue(first.model.flipH)

        val second = pickGraphic(Color.GREEN)
        val area = activity.binding.editArea
        // A freshly picked sticker is appended as the top child of the edit area.
        assertEquals(area.childCount - 1, area.indexOfChild(second))
        activity.changeOrder(EditAreaActivity.ORDER.BACK)
        // Sending it back puts it at index 1, not 0, and the first sticker moves up to 2, so
        // another child of the edit area stays below both stickers.
        assertEquals(1, area.indexOfChild(second))
        assertEquals(2, area.indexOfChild(first))
    }
}
