/*
 * Checks a cold start against the servers started before each test: the launcher intent names the
 * splash activity, and following the activities it starts reaches the home screen, whose list then
 * fills with items.
 */
package com.alvinex.creator.maker.dalvolia.app

import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun servers() {
        AppDriver.startServers()
    }

    @Test
    fun theLauncherOpensTheHomeScreenWithTheServersTemplates() {
        assertEquals(SplashActivity::class.java.name, AppDriver.launcherIntent().component!!.className)
        val main = AppDriver.launchUntil(MainActivity::class.java)
        val list = main.findViewById<RecyclerView>(R.id.rvList)
        // Waits because the adapter has zero items until the server's answer arrives.
        assertTrue(AppDriver.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
    }
}
