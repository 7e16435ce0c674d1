/*
 * Tests the tag list and notification screens against data served by AppDriver, with a non-pro
 * user and Choreographer paused. tag() opens ContentTagDetailActivity for a tag name and waits
 * until its adapter holds two non-null items. The tests check a tag's title and template names,
 * unlocking a locked template through a dialog into EditAreaActivity, and the empty state for an
 * unlisted tag. They also check NotificationContent's preview ratio, its error snackbar, and a
 * button label that depends on whether a template folder exists under
 * QuotesApplication.resourcesPath.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.tags

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent
import com.alvinex.creator.maker.dalvolia.app.ui.ScreensTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsHelper
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TagScreensTest {
    @Before
    fun setUp() {
        AppDriver.startServers()
        PrefsHelper.put("is_pro_user", false)
        // Frames only as the clock moves: the screens' endless animations would run on at once.
        ShadowChoreographer.setPaused(true)
    }

    private fun tag(name: String): ContentTagDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentTagDetailActivity::class.java)
            .putExtra("tagName", name)
        val activity = Robolectric.buildActivity(ContentTagDetailActivity::class.java, intent).setup().get()
        // The adapter's list can hold null entries, so only the non-null ones are counted.
        assertTrue(ScreensTestSupport.waitFrames { activity.adapter.items.filterNotNull().size == 2 })
        return activity
    }

    @Test
    fun aTagListShowsTheServersTemplatesForThatTag() {
        val activity = tag("love")
        assertEquals("#love", activity.binding.txtTitle.text.toString())
        // Expects exactly these two entries in this order. A null left in the list would fail on
        // !!.
        assertEquals(listOf("Sunrise", "Night Sky"), activity.adapter.items.map { it!!.name })
    }

    @Test
    fun aLockedItemUnlocksThroughTheDialogAndOpensTheEditor() {
        val activity = tag("love")
        // Takes the first template whose lock is 1.
        val locked = activity.adapter.items.first { it!!.lock == 1 }!!
        ScreensTestSupport.allowTap()
        // Reports the locked item as tapped through the listener, without clicking a row view.
        activity.adapter.listener.onItemClick(locked, 1)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()

        var editor: Intent? = null
        // nextStartedActivity is consumed when read, so also keeps the intent the moment it
        // appears. Otherwise a later poll would find null.
        assertTrue(ScreensTestSupport.waitFrames { shadowOf(activity).nextStartedActivity?.also { editor = it } != null })
        assertEquals(EditAreaActivity::class.java.name, editor!!.component!!.className)
        // The editor gets the template id as a string extra, and "3" is expected here.
        assertEquals("3", editor!!.getStringExtra("id"))
        // The unlock is stored under the template name followed directly by its id, with no
        // separator.
        assertTrue(PrefsHelper.get(locked.name + locked.id, false))
    }

    @Test
    fun aTagWithNoTemplatesShowsTheEmptyState() {
        // "rain" has no templates in the served data, so the list view is GONE and the empty
        // layout shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentTagDetailActivity::class.java)
            .putExtra("tagName", "rain")
        val activity = Robolectric.buildActivity(ContentTagDetailActivity::class.java, intent).setup().get()
        assertTrue(ScreensTestSupport.waitFrames { activity.binding.llEmptyLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.binding.rvList.visibility)
    }

    private fun notification(contentId: String): NotificationContent {
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationContent::class.java)
            .putExtra("content_id", contentId)
        return Robolectric.buildActivity(NotificationContent::class.java, intent).setup().get()
    }

    private fun notificationLabel(contentId: String): String {
        val screen = notification(contentId)
        // The label is read only after the content has loaded.
        assertTrue(ScreensTestSupport.waitFrames { screen.contentData != null })
        return screen.binding.txtContentType.text.toString()
    }

    @Test
    fun theNotificationScreenShowsThePreviewAtTheItemsRatio() {
        val screen = notification("1")
        val image = screen.binding.ivSavedImage
        assertTrue(ScreensTestSupport.waitFrames { screen.contentData != null })
        val original = screen.contentData!!.preview_image!!.files!!.original!!
        // The ratio is height over width. For example, 600 by 400 gives 1.5.
        val ratio = original.height!!.toFloat() / original.width!!
        // The area below the bar is taller than wide; the preview takes the item's ratio in it
        assertTrue(ScreensTestSupport.waitFrames(2_000) { image.height > 0 && abs(image.height.toFloat() / image.width - ratio) < 0.02f })
        assertEquals(View.GONE, screen.binding.viewShimmer.visibility)

        // A content id that the server doesn't list: the error snackbar
        val missing = notification("99")
        val error = missing.getString(R.string.str_error)
        // The error text is looked up among the texts visible in the window, where the snackbar
        // shows it.
        assertTrue(ScreensTestSupport.waitFrames { error in AppDriver.visibleTexts(missing.window.decorView) })
    }

    @Test
    fun theNotificationButtonSaysWhatItDoes() {
        // No template folder exists yet, and is_pro_user is false from setUp, so item 2 reads "Get
        // with Pro". This check runs before the folder below is made.
        assertEquals("Get with Pro", notificationLabel("2"))

        // The folder name is appended straight after resourcesPath by plain concatenation. A
        // template.json inside it makes item 1 read "Open".
        val extracted = File(QuotesApplication.resourcesPath + "sunrise")
        extracted.mkdirs()
        File(extracted, "template.json").writeText("{}")
        assertEquals("Open", notificationLabel("1"))
    }
}
