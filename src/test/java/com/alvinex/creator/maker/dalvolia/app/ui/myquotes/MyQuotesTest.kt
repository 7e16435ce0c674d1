/*
 * Exercises the My Quotes tab of MainActivity under Robolectric. setUp writes two small PNGs into
 * the app's folder under the public Pictures directory, gives them modification times of 1,000,000
 * and 2,000,000 ms, launches MainActivity through AppDriver and opens the tab. quotes() waits
 * until the fragment has a view and its list adapter holds both files, so each test starts from a
 * loaded list. The tests cover the order of the list, opening and deleting an image in
 * MyQuotesDetailActivity, select mode on MainActivity's delete bar, the MediaStore insert made
 * before a delete, and the fragment surviving recreation.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.myquotes

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.Manifest
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.adapter.ItemAdapter
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyQuotesTest {
    /**
     * Set once in setUp and shared by every test; older and newer are the files compared against
     * the fragment's imageFiles.
     */
    private lateinit var activity: MainActivity
    private lateinit var older: File
    private lateinit var newer: File

    @Before
    fun setUp() {
        AppDriver.startServers()
        val app = RuntimeEnvironment.getApplication()
        // Granted before MainActivity launches, so both storage permissions already hold when the
        // tab first loads the folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The folder the tests expect the list to read: Pictures/<app_name_live>. mkdirs() is a
        // no-op if it already exists.
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            app.getString(R.string.app_name_live)
        )
        folder.mkdirs()
        // Times are milliseconds since the epoch. 2,000,000 is later than 1,000,000, so
        // Quotes-2000.png is the newer file and is expected first.
        older = png(File(folder, "Quotes-1000.png"), 1_000_000L)
        newer = png(File(folder, "Quotes-2000.png"), 2_000_000L)
        activity = AppDriver.launchUntil(MainActivity::class.java)
        // The tab is opened here, so every test starts on My Quotes.
        activity.binding.llMyQuotesTab.performClick()
    }

    /**
     * Writes a 4x8 ARGB bitmap as PNG, which is lossless, so the quality of 100 has no effect. The
     * last-modified time is set after the stream closes, because writing stamps the current time
     * and would overwrite an earlier setting.
     */
    private fun png(file: File, time: Long): File {
        file.outputStream().use { Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(time)
        return file
    }

    private fun quotes(): MyQuotesFragment {
        val fragment = activity.myQuotesFragment!!
        // && short-circuits, so binding is read only once the fragment has a view. The assert
        // fails if waitFor gives up before the adapter reports two items.
        assertTrue(AppDriver.waitFor { fragment.view != null && fragment.binding.rvList.adapter?.itemCount == 2 })
        return fragment
    }

    @Test
    fun twoSavedImagesAreListedNewestFirst() {
        assertEquals(listOf(newer, older), quotes().imageFiles.map { it.file })
    }

    @Test
    fun theDetailShowsTheTappedImageAndDeletingItLeavesOne() {
        val fragment = quotes()
        // A tap on the second (older) quote, as its row's click listener reports it.
        (fragment.binding.rvList.adapter as ItemAdapter).listener.onItemClick(1)
        // Pops the intent the tap started. Its selectedPosition extra must carry the tapped index.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(1, intent.getIntExtra("selectedPosition", -1))

        // The detail screen is built from that same intent, so its pager and selectedPosition come
        // from the extra.
        val detail = Robolectric.buildActivity(MyQuotesDetailActivity::class.java, intent).setup().get()
        assertEquals(1, detail.binding.viewPager.currentItem)
        assertEquals(older, detail.items[detail.selectedPosition].file)

        detail.binding.ivDelete.performClick()
        // Confirms the AppCompat AlertDialog that the delete icon opened by pressing its positive
        // button.
        ShadowDialog.getLatestDialog().let { (it as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        // Runs the work posted to the main looper. waitFor then polls until the fragment's list
        // has dropped to the one remaining file.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppDriver.waitFor { fragment.imageFiles.size == 1 })
        assertEquals(listOf(newer), fragment.imageFiles.map { it.file })
    }

    @Test
    fun selectAllThenDeselectAllLeavesSelectMode() {
        val fragment = quotes()
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid out that
        // row, so the test waits before the long press.
        assertTrue(AppDriver.waitFor { fragment.binding.rvList.findViewHolderForAdapterPosition(0) != null })
        fragment.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val bar = activity.binding
        assertEquals(View.VISIBLE, bar.llDeleteBar.visibility)

        // The first tap selects both rows, so the count reads "2". The second tap clears the
        // selection, and with nothing selected the bar hides.
        bar.ivSelection.performClick()
        assertEquals("2", bar.txtFileCount.text.toString())
        bar.ivSelection.performClick()
        assertEquals(View.GONE, bar.llDeleteBar.visibility)
    }

    @Test
    fun deletingAQuoteAsksToDeleteThatFile() {
        val fragment = quotes()
        assertTrue(AppDriver.waitFor { fragment.binding.rvList.findViewHolderForAdapterPosition(0) != null })
        // Row 0 is the newer file, which is why the insert below must carry newer's path.
        fragment.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        activity.binding.ivDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDelete).performClick()
        // The saved quotes are not in the media index, so each gets an entry for the delete request.
        val inserts = shadowOf(activity.contentResolver).insertStatements
        assertTrue(AppDriver.waitFor { inserts.isNotEmpty() })
        // Only the latest insert is checked. Its DATA column holds the absolute path of the file
        // being deleted.
        val entry = inserts.last().contentValues
        assertEquals(newer.absolutePath, entry.getAsString(MediaStore.Images.Media.DATA))
    }

    @Test
    fun turningTheScreenBringsMyQuotesBack() {
        // A separate MainActivity is built from the first one's intent, so that its controller can
        // recreate it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup()
        controller.get().binding.llMyQuotesTab.performClick()
        // Lets the tab's pending main-looper work run before recreation.
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity as a configuration change would. The
        // restored MyQuotesFragment must have a view again.
        val turned = controller.recreate().get()
        assertTrue(turned.supportFragmentManager.fragments.any { it is MyQuotesFragment && it.view != null })
    }
}
