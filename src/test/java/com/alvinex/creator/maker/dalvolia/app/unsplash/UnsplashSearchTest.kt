/*
 * Tests photo search in UnSplashActivity against the servers StubServers starts in setUp. The
 * first test waits for the six-photo feed, searches "sky" for p3 and p4, and picks the first
 * result. The activity must then finish with RESULT_OK, REQ_CODE 1414, the photo's regular URL and
 * the path of a non-empty saved file. The second test shows that a shortened query keeps its
 * results and an empty one brings back the feed.
 */
package com.alvinex.creator.maker.dalvolia.app.unsplash

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.alvinex.creator.maker.dalvolia.app.AppDriver
import com.alvinex.creator.maker.dalvolia.app.ui.UnSplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

@RunWith(RobolectricTestRunner::class)
class UnsplashSearchTest {

    @Before
    fun setUp() {
        StubServers.start()
    }


    @Test
    fun searchListsTheMatchingPhotosAndAPickGoesBackToTheEditor() {
        val activity = Robolectric.buildActivity(UnSplashActivity::class.java).setup().get()
        // await keeps polling while the lambda gives null. takeIf turns every size other than 6
        // into null.
        AppDriver.await { activity.adapter.items.size.takeIf { it == 6 } }

        activity.binding.editQuery.setText("sky")
        activity.binding.editQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The matching list is returned by await and kept, so the photo picked below can be
        // compared with the result.
        val found = AppDriver.await { activity.adapter.items.takeIf { items -> items.size == 2 && items.all { it?.id in setOf("p3", "p4") } } }

        val photo = found[0]!!
        // Waits for row 0's view holder to exist, then clicks it.
        AppDriver.await { activity.binding.rvList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Picking a photo finishes the activity, and only then is the result read.
        AppDriver.await { activity.isFinishing.takeIf { it } }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1414, result.resultIntent.getIntExtra("REQ_CODE", 0))
        assertEquals(photo.urls!!.regular, result.resultIntent.getStringExtra("key_image_original_url_or_file_path"))
        // A saved file with content must exist at the returned path.
        assertTrue(File(result.resultIntent.getStringExtra("key_image_path")!!).length() > 0)
    }

    @Test
    fun deletingTheQueryGoesBackToTheFeed() {
        val activity = Robolectric.buildActivity(UnSplashActivity::class.java).setup().get()
        activity.binding.editQuery.setText("coffee")
        activity.binding.editQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppDriver.await { activity.adapter.items.takeIf { it.size == 1 } }

        // Deleting one letter leaves a query, so the search results stay.
        activity.binding.editQuery.text!!.delete(5, 6)
        // Runs the posted text-change work before the list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("p5"), activity.adapter.items.map { it?.id })

        // An empty query returns to the feed of six. Loading must also have ended.
        activity.binding.editQuery.setText("")
        AppDriver.await { activity.adapter.items.takeIf { it.size == 6 } }
        assertEquals(false, activity.isLoading)
    }
}
