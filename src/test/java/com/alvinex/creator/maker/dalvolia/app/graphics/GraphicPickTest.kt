/*
 * Tests the graphic picker against stub servers. shapes opens GraphicActivity, waits for three
 * tabs with Saved first and pages to the first server category. It then waits for that page's
 * resumed fragment to show a GraphicAdapter with three items. tap looks up an item by name, waits
 * for its row's holder, advances the main looper past the tap debounce and clicks. A free pick
 * finishes the activity with its paths and request code and is cached under the category's prefs
 * key; a paid pick for a non-pro user opens purchase and leaves the picker open.
 */
package com.alvinex.creator.maker.dalvolia.app.graphics

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GraphicAdapter
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.AppDriver
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper
import stubs.server.StubServers

@RunWith(RobolectricTestRunner::class)
class GraphicPickTest {

    @Before
    fun setUp() {
        StubServers.start()
        // the debounce clock is static, Robolectric's clock starts again for each test
        GlobalState.elapsedTime = 0
    }


    /** GraphicActivity on the server's first category ("Shapes", after the Saved tab). */
    private fun shapes(): Pair<GraphicActivity, GraphicAdapter> {
        val activity = Robolectric.buildActivity(GraphicActivity::class.java).setup().get()
        // A count of three means Saved plus two server categories have arrived.
        AppDriver.await { activity.binding.tabLayoutGraphicsCategory.tabCount.takeIf { it == 3 } }
        assertEquals("Saved", activity.binding.tabLayoutGraphicsCategory.getTabAt(0)!!.text)
        activity.binding.viewPagerGraphics.setCurrentItem(1, false)
        val adapter = AppDriver.await {
            activity.supportFragmentManager.fragments.firstNotNullOfOrNull { fragment ->
                fragment.view?.findViewById<RecyclerView>(com.alvinex.creator.maker.dalvolia.app.R.id.rvList)
                    ?.adapter?.takeIf { it.itemCount == 3 && fragment.isResumed } as GraphicAdapter?
            }
        }
        return activity to adapter
    }

    private fun tap(adapter: GraphicAdapter, name: String, activity: GraphicActivity) {
        // If the name is missing, position is -1 and the wait below can never find a holder.
        val position = adapter.items.indexOfFirst { it?.name == name }
        val row = AppDriver.await {
            activity.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.view?.findViewById<RecyclerView>(com.alvinex.creator.maker.dalvolia.app.R.id.rvList)
                    ?.takeIf { rv -> rv.adapter === adapter }?.findViewHolderForAdapterPosition(position)
            }
        }
        // Taps closer than 350 ms to the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        row.itemView.performClick()
    }

    @Test
    fun pickingAGraphicReturnsItsPathAndKeepsItInSaved() {
        val (activity, adapter) = shapes()
        tap(adapter, "Circle", activity)
        // The result is set after the click returns, so finishing is polled.
        AppDriver.await { activity.isFinishing.takeIf { it } }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(1414, result.resultIntent.getIntExtra("REQ_CODE", 0))
        assertTrue(result.resultIntent.getStringExtra("key_image_path")!!.endsWith("circle.png"))
        // The original-size file must exist and be non-empty on disk, not just be named.
        assertTrue(File(result.resultIntent.getStringExtra("key_image_original_path")!!).length() > 0)
        // The picked graphic is written into the cached data for the category whose key ends in
        // -1.
        assertTrue(PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY_DATA-1", "").contains("Circle"))
    }

    @Test
    fun paidGraphicSendsANonProUserToPurchase() {
        val (activity, adapter) = shapes()
        tap(adapter, "Ring", activity)

        assertEquals(PurchaseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A paid pick leaves the picker open behind the purchase screen.
        assertFalse(activity.isFinishing)
    }
}
