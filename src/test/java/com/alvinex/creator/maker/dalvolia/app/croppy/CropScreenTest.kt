/*
 * Drives the crop screen with a 400×300 PNG written to app storage and a manual request. launch
 * waits until the fragment is attached and the crop view reports a frame in original pixels, then
 * optionally lets the delayed frame settle. The tests check three things: choosing the fifth ratio
 * and pressing Crop writes a 225×300 file and returns OK with the request code and path; the
 * toolbar cancels with no result; and removing the fragment before the delayed frame is set runs
 * without throwing.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CropRequest
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CroppyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropScreenTest {

    private fun launch(showCancel: Boolean, settle: Boolean = true): Pair<CroppyActivity, File> {
        val context = RuntimeEnvironment.getApplication()
        val source = File(context.filesDir, "source.png")
        source.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val destination = File(context.filesDir, "temp/Crop1.png")
        // Request code 1414 must come back in the result's REQ_CODE extra; the destination's
        // parent folder is passed as well.
        val request = CropRequest.Manual(Uri.fromFile(source), source, destination, 1414, showCancel, destination.parent!!)
        val intent = Intent(context, CroppyActivity::class.java).putExtra("KEY_CROP_REQUEST", request)
        val activity = Robolectric.buildActivity(CroppyActivity::class.java, intent).setup().get()
        // The bitmap loads on a worker thread; the frame is set 100 ms after it arrives.
        waitFor { activity.supportFragmentManager.fragments.isNotEmpty() && loaded(activity) }
        // 200 ms covers the frame that is set 100 ms after the bitmap arrives; settle = false
        // skips this, so that callback is still pending.
        if (settle) shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        return activity to destination
    }

    private fun loaded(activity: CroppyActivity) =
        activity.findViewById<com.alvinex.creator.maker.dalvolia.app.croppy.cropview.CropView>(R.id.cropView)
            .getCropSizeOriginal().width > 0

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Asserts once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition())
    }

    @Test
    fun cropAtThreeToFourWritesThatRatio() {
        val (activity, destination) = launch(true)
        val strip = activity.findViewById<RecyclerView>(R.id.recyclerViewAspectRatios)
        // Position 4 of the ratio strip is taken as 3:4. On a 400×300 picture the largest 3:4
        // frame is the full 300 height by 225 width, which the asserts below check.
        strip.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        activity.findViewById<android.view.View>(R.id.layoutCrop).performClick()
        waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1414, result.resultIntent.getIntExtra("REQ_CODE", 0))
        assertEquals(destination.absolutePath, result.resultIntent.getStringExtra("key_image_path"))
        val cropped = BitmapFactory.decodeFile(destination.absolutePath)
        assertEquals(300, cropped.height)
        assertEquals(225, cropped.width)
    }

    @Test
    fun cancelReturnsNothing() {
        val (activity, _) = launch(true)
        activity.findViewById<android.view.View>(R.id.toolBarCroppy).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingRightAfterThePictureArrivesIsQuiet() {
        val (activity, _) = launch(true, settle = false)
        // The crop screen goes before its frame, due 100 ms after the picture, is set.
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().remove(fragments.fragments.first()).commitNow()
        // There is no assertion: the test passes if running the pending 100 ms callback after the
        // removal throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
    }
}
