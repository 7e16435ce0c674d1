/*
 * Checks the share path of PreviewScreen. The test writes an 8x8 PNG into filesDir and opens
 * PreviewScreen with that file's path in the "saved_path" extra, with Choreographer paused. It
 * checks that the watermark-removal row shows, taps share, and expects a chooser wrapping an
 * ACTION_SEND intent whose stream is the FileProvider URI for that exact file.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.preview

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen
import com.alvinex.creator.maker.dalvolia.app.ui.ScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewScreenTest {
    @Test
    fun theShareButtonHandsTheSavedImageToAShareIntent() {
        AppDriver.startServers()
        // Frames only as the clock moves: the screens' endless animations would run on at once.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val saved = File(context.filesDir, "Quotes-1.png")
        saved.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The screen receives the plain file path, not a URI. It has to build the URI itself.
        val intent = Intent(context, PreviewScreen::class.java).putExtra("saved_path", saved.path)

        val preview = Robolectric.buildActivity(PreviewScreen::class.java, intent).setup().get()
        // The watermark-removal row is expected to be visible before the share tap.
        assertEquals(View.VISIBLE, preview.binding.llRemoveWaterMark.visibility)
        ScreensTestSupport.allowTap()
        preview.binding.ivShare.performClick()

        // The started intent is the chooser. The real share intent is nested inside it under
        // EXTRA_INTENT.
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The expected URI is built with the authority packageName + ".provider". The assertion
        // holds only if the screen uses that same authority and file.
        val expected = FileProvider.getUriForFile(context, context.packageName + ".provider", saved)
        assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}
