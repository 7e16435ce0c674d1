package com.alvinex.creator.maker.dalvolia.app.unsplash

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.alvinex.creator.maker.dalvolia.app.ui.UnSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnsplashSearchTest {

    @Before
    fun setUp() {
        StubServers.start()
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        return value()!!
    }

    @Test
    fun searchListsTheMatchingPhotosAndAPickGoesBackToTheEditor() {
        val activity = Robolectric.buildActivity(UnSplashActivity::class.java).setup().get()
        waitFor { activity.adapter.items.size.takeIf { it == 6 } }

        activity.binding.editQuery.setText("sky")
        activity.binding.editQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = waitFor { activity.adapter.items.takeIf { items -> items.size == 2 && items.all { it?.id in setOf("p3", "p4") } } }

        val photo = found[0]!!
        waitFor { activity.binding.rvList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        waitFor { activity.isFinishing.takeIf { it } }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1414, result.resultIntent.getIntExtra("REQ_CODE", 0))
        assertEquals(photo.urls!!.regular, result.resultIntent.getStringExtra("key_image_original_url_or_file_path"))
        assertTrue(File(result.resultIntent.getStringExtra("key_image_path")!!).length() > 0)
    }

    @Test
    fun deletingTheQueryGoesBackToTheFeed() {
        val activity = Robolectric.buildActivity(UnSplashActivity::class.java).setup().get()
        activity.binding.editQuery.setText("coffee")
        activity.binding.editQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { activity.adapter.items.takeIf { it.size == 1 } }

        activity.binding.editQuery.setText("")
        waitFor { activity.adapter.items.takeIf { it.size == 6 } }
        assertEquals(false, activity.isLoading)
    }
}
