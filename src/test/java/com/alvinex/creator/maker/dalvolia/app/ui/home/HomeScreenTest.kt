/*
 * Covers MainActivity's home screen against stub servers: feed and tag loading, paging, switching
 * to My Quotes and back, touch routing between the tabs, the offline snackbar, the pro push extra
 * and the update dialog. setUp stores app_ver 15 with force false, and the last test raises the
 * version to 16 to bring up the dialog. Each test opens its own activity through home or
 * AppDriver.launchUntil. The After step builds and destroys a Dexter activity, so a permission
 * request left open by one test is closed before the next.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.home

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ui.home.HomeFragment
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import com.alvinex.creator.maker.dalvolia.app.ui.ScreensTestSupport
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper
import util.Resource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Before
    fun setUp() {
        AppDriver.startServers()
        PrefsHelper.put("app_ver", 15)
        PrefsHelper.put("force", false)
    }

    @After
    fun closeTheStoragePrompt() {
        // Dexter's request stays open for the whole run until its activity goes, as when the user
        // closes the prompt: the My Quotes tests here leave it open
        Robolectric.buildActivity(DexterActivity::class.java).setup().destroy()
    }

    private fun home(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The feed is the first HomeFragment attached to the activity.
     */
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
        // onLoadMore advances the page counter at once, before the server answers.
        assertEquals(2, fragment.homeViewModel.currentPage)
        // The wait on no null items covers any placeholder shown while the page loads.
        assertTrue(AppDriver.waitFor { fragment.adapter.items.none { it == null } })
        assertEquals(3, fragment.adapter.items.size)
    }

    @Test
    fun aSecondPageIsAddedAfterTheFirst() {
        val fragment = feed(home())
        assertTrue(AppDriver.waitFor { fragment.adapter.items.size == 3 })
        val firstPage = fragment.adapter.items.filterNotNull()
        fragment.homeViewModel.currentPage = 2
        // A page is pushed straight into the LiveData with currentPage 2, without the server; ids
        // shifted by 100 keep the copies distinct from the first three.
        fragment.homeViewModel.contentLiveData.value = Resource.Success(firstPage.map { it.copy(id = it.id!! + 100) })
        shadowOf(Looper.getMainLooper()).idle()
        // The next page's three templates are laid out below the first three.
        assertEquals(6, fragment.binding.rvList.childCount)
    }

    @Test
    fun cachedTagsGiveWayToTheServersTags() {
        // A cached tag list is in place before the screen opens, so the test sees it replaced.
        PrefsHelper.put("CACHE_HOME_TAG", """{"status":true,"data":[{"name":"old"}]}""")
        val fragment = feed(home())
        assertTrue(AppDriver.waitFor { fragment.tagAdapter.items.map { it.name } == listOf("life", "love") })
        // Visible tag labels carry a leading #.
        assertEquals(listOf("#life", "#love"), AppDriver.visibleTexts(fragment.binding.rvTagList))
    }

    @Test
    fun myQuotesTabAndBack() {
        val activity = home()
        // The tab is switched through the view model rather than by a click.
        activity.viewModel.selectedTab.value = HomeViewModel.TAB.MY_QUOTES
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is MyQuotesFragment && it.isAdded })

        // The first back from My Quotes returns to Home and removes that fragment.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeViewModel.TAB.HOME, activity.viewModel.selectedTab.value)
        assertFalse(activity.supportFragmentManager.fragments.any { it is MyQuotesFragment })

        activity.onBackPressed()
        // Only a back press on Home finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun myQuotesTakesATapThatTheFeedWouldHaveTaken() {
        // Storage permissions are granted up front, so My Quotes can reach its empty layout.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = AppDriver.launchUntil(MainActivity::class.java)
        assertTrue(AppDriver.waitFor { feed(activity).adapter.items.size == 3 })
        // The window position of the feed's first row is read before My Quotes covers it.
        val template = IntArray(2).also { feed(activity).binding.rvList.getChildAt(0).getLocationInWindow(it) }
        activity.binding.llMyQuotesTab.performClick()
        assertTrue(AppDriver.waitFor { activity.myQuotesFragment?.view?.findViewById<View>(R.id.llEmptyLayout)?.isShown == true })

        // A tap on My Quotes' empty area, over the feed's first template.
        ScreensTestSupport.allowTap()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up go through the decor view 10 px inside that row, so they reach whichever
            // view is on top.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, template[0] + 10f, template[1] + 10f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // No activity started, so the feed underneath did not take the tap.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun myQuotesTabAgainWhileThePermissionPromptIsOpen() {
        // Permissions are not granted here, so My Quotes raises the prompt.
        val activity = AppDriver.launchUntil(MainActivity::class.java)
        activity.binding.llMyQuotesTab.performClick()
        activity.binding.llHomeTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt is not answered: My Quotes asks again while it is open.
        activity.binding.llMyQuotesTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.myQuotesFragment!!.isAdded)
    }

    @Test
    fun retryWhileStillOfflineBringsTheSnackbarBack() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = AppDriver.launchUntil(MainActivity::class.java)
        assertTrue(activity.snackbar.isShown)

        activity.snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // The retry runs while still offline, so after a second the snackbar must be shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.snackbar.isShown)
    }

    @Test
    fun pushExtraProOpensThePurchaseScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("screen", "pro")
        val activity = home(intent)
        // The pro screen extra starts purchase as soon as the activity is set up.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aNewerForcedVersionAsksWithoutAWayOut() {
        PrefsHelper.put("app_ver", 16)
        PrefsHelper.put("force", true)
        home()
        val forced = ShadowDialog.getLatestDialog()
        // With force true and a higher stored version, the dialog cannot be dismissed.
        assertFalse(shadowOf(forced).isCancelable)

        PrefsHelper.put("force", false)
        PrefsHelper.put("link", "https://play.google.com/store/apps/details?id=x")
        val activity = home()
        // With force false and a link stored, the dialog can be dismissed.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        // The settings icon switches to the update drawable while an update is pending.
        assertEquals(R.drawable.ic_setting_update, shadowOf(activity.binding.ivSetting.drawable).createdFromResId)
    }
}
