/*
 * Checks the path from a home-feed template to the editor against stub servers. setUp opens
 * MainActivity and waits for three feed items. tapSunrise clears the tap guard and calls the
 * feed's item callback for Sunrise directly. A finished download starts EditAreaActivity with the
 * template id and the extracted folder, and fonts land in fontPath. Cancelling the loading dialog
 * still lets extraction finish, but no editor starts.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.download

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.content.Intent
import app.ui.home.HomeFragment
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.ScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TemplateDownloadTest {
    private lateinit var activity: MainActivity
    private lateinit var feed: HomeFragment

    @Before
    fun setUp() {
        AppDriver.startServers()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        feed = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(AppDriver.waitFor { feed.adapter.items.size == 3 })
    }

    private fun tapSunrise() {
        ScreensTestSupport.allowTap()
        val position = feed.adapter.items.indexOfFirst { it?.name == "Sunrise" }
        // Invoking the callback directly needs no row view to be laid out or clicked.
        app.ui.home.QuoteItemCallback(feed).onItemClick(position)
    }

    @Test
    fun aTemplateFromTheFeedArrivesInTheEditor() {
        tapSunrise()
        var editor: Intent? = null
        // The started intent is captured inside the wait, because nextStartedActivity removes it
        // from the queue.
        assertTrue(AppDriver.waitFor { shadowOf(activity).nextStartedActivity?.also { editor = it } != null })

        assertEquals(EditAreaActivity::class.java.name, editor!!.component!!.className)
        assertEquals("1", editor!!.getStringExtra("id"))
        val folder = File(editor!!.getStringExtra("path")!!)
        assertTrue(File(folder, "template.json").exists())
        assertTrue(File(QuotesApplication.fontPath).list()!!.isNotEmpty())
    }

    @Test
    fun aCancelledDownloadLeavesNoEditor() {
        tapSunrise()
        assertTrue(AppDriver.waitFor { feed.loadingDialog.isShowing })
        feed.loadingDialog.cancel()
        val extracted = File(QuotesApplication.resourcesPath + "sunrise")
        // The folder exists and its zip is gone, so the download and extraction ran to the end
        // despite the cancel.
        assertTrue(AppDriver.waitFor { extracted.exists() && !File(extracted.path + ".zip").exists() })
        // This wait never succeeds, so it idles for 500 ms and gives a late editor start time to
        // show up.
        AppDriver.waitFor(500) { false }

        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
