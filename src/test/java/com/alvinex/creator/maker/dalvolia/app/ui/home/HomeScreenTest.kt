package com.alvinex.creator.maker.dalvolia.app.ui.home

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.ui.home.HomeFragment
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Before
    fun setUp() {
        AppDriver.startServers()
        PrefsHelper.put("app_ver", 15)
        PrefsHelper.put("force", false)
    }

    private fun home(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun feed(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    @Test
    fun feedShowsTheServersTemplatesInOrderAndPagesOnScroll() {
        val activity = home()
        assertTrue(AppDriver.waitFor { feed(activity).adapter.items.size == 3 })
        val fragment = feed(activity)
        assertEquals(listOf("Calm Sea", "Sunrise", "Night Sky"), fragment.adapter.items.map { it!!.name })
        assertEquals(listOf("life", "love"), fragment.tagAdapter.items.map { it.name })

        // Near the list's end the next page is asked for: this server has one page, so the list stays.
        fragment.homeViewModel.totalPages = 2
        fragment.scrollListener.mOnLoadMoreListener.onLoadMore()
        assertEquals(2, fragment.homeViewModel.currentPage)
        assertTrue(AppDriver.waitFor { fragment.adapter.items.none { it == null } })
        assertEquals(3, fragment.adapter.items.size)
    }

    @Test
    fun myQuotesTabAndBack() {
        val activity = home()
        activity.viewModel.selectedTab.value = HomeViewModel.TAB.MY_QUOTES
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is MyQuotesFragment && it.isAdded })

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeViewModel.TAB.HOME, activity.viewModel.selectedTab.value)
        assertFalse(activity.supportFragmentManager.fragments.any { it is MyQuotesFragment })

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushExtraProOpensThePurchaseScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("screen", "pro")
        val activity = home(intent)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aNewerForcedVersionAsksWithoutAWayOut() {
        PrefsHelper.put("app_ver", 16)
        PrefsHelper.put("force", true)
        home()
        val forced = ShadowDialog.getLatestDialog()
        assertFalse(shadowOf(forced).isCancelable)

        PrefsHelper.put("force", false)
        PrefsHelper.put("link", "https://play.google.com/store/apps/details?id=x")
        val activity = home()
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        assertEquals(R.drawable.ic_setting_update, shadowOf(activity.binding.ivSetting.drawable).createdFromResId)
    }
}
