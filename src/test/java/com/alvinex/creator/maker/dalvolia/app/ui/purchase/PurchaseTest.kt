/*
 * Tests buying a plan and checking pro status against PlayStore, whose approvesPurchases flag and
 * reset() the tests drive. setUp stores is_pro_user as false and pauses Choreographer frames.
 * tearDown resets PlayStore so a flag set in one test does not carry into the next. The first test
 * keeps a PreviewScreen alive while buying the lifetime plan, then watches its watermark row go.
 * The second connects a fresh billing client with IsUserProBillingListener and expects a stored
 * pro flag to be cleared when nothing was bought.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.purchase

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.content.Intent
import android.view.View
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.modules.IsUserProBillingListener
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import com.alvinex.creator.maker.dalvolia.app.ui.ScreensTestSupport
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import prefs.PrefsHelper

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @Before
    fun setUp() {
        AppDriver.startServers()
        // Each test starts as non-pro. unpaidAtTheLaunchIsNotPro overwrites this with true on
        // purpose.
        PrefsHelper.put("is_pro_user", false)
        // Frames only as the clock moves: the screens' endless animations would run on at once.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        PlayStore.reset()
    }

    @Test
    fun theChosenPlanIsBoughtAndTheWatermarkGateGoes() {
        // The preview is created first and kept, so the test can see it react to the purchase made
        // on the other screen.
        val preview = Robolectric.buildActivity(PreviewScreen::class.java).setup().get()
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // Waits until the yearly product details have loaded and the yearly price text has been
        // filled in. Only then are the price labels compared.
        assertTrue(ScreensTestSupport.waitFrames { purchase.yearDetails != null && purchase.binding.txtYear.text.isNotEmpty() })
        assertEquals("$9.99 for a Lifetime", purchase.binding.txtLifeTime.text.toString())
        assertEquals("$4.99/Year", purchase.binding.txtYear.text.toString())
        // Before any tap the yearly plan is the selection, so lifetimeSelected starts false.
        assertFalse(purchase.lifetimeSelected)

        // Picking the lifetime row moves the selection. Its check becomes visible, while the
        // yearly check turns INVISIBLE rather than GONE.
        purchase.binding.llLifeTime.performClick()
        assertTrue(purchase.lifetimeSelected)
        assertEquals(View.VISIBLE, purchase.binding.ivLifeTimeCheck.visibility)
        assertEquals(View.INVISIBLE, purchase.binding.ivYearCheck.visibility)

        // Set before Continue, so the purchase this tap starts is approved.
        PlayStore.approvesPurchases = true
        purchase.binding.txtContinue.performClick()
        assertTrue(ScreensTestSupport.waitFrames { preview.binding.llRemoveWaterMark.visibility == View.INVISIBLE })
        assertTrue(PrefsHelper.get("is_pro_user", false))
        // The stored product type must name the plan that was chosen, here "lifetime".
        assertEquals("lifetime", PrefsHelper.get("purchased_product_type", ""))
    }

    @Test
    fun unpaidAtTheLaunchIsNotPro() {
        // Starts from a stored pro flag, so the test can observe the listener clearing it.
        PrefsHelper.put("is_pro_user", true)
        // Replaces the shared QuotesApplication.billingClient before connecting. The purchase
        // listener does nothing because this test makes no purchase.
        QuotesApplication.billingClient = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        QuotesApplication.billingClient.startConnection(
            IsUserProBillingListener(object : ClickListenerAdapter() {}, ArrayList())
        )
        // Nothing was bought, so after connecting the listener must write is_pro_user as false.
        // The default of true makes a missing key fail the wait.
        assertTrue(ScreensTestSupport.waitFrames { !PrefsHelper.get("is_pro_user", true) })
    }
}
