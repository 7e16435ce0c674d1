/*
 * Reacts to a font download by showing the loading dialog on start and hiding it on success or
 * error. On success it applies the downloaded font file and the font's name and category id to the
 * currently selected text, then refreshes the font list.
 */
package app.callbacks2

import android.graphics.Typeface
import app.download.DownloadCallback
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import java.io.File

class FontDownloadCallback(
    private val activity: EditAreaActivity,
    private val font: CategoryWithFontRes.Data.Font) : DownloadCallback {
    override fun onStart() {
        // Posted through runOnUiThread so that showing the dialog happens on the main thread.
        activity.runOnUiThread { activity.loadingDialog.show() }
    }

    override fun onSuccess(path: String) {
        activity.loadingDialog.dismiss()

        val fontName = font.name!!
        val fontCategoryId = font.fontcategory_id

        // If no text is selected, both calls are skipped. The font name and category id are still
        // asserted non-null first.
        val selectedText = GlobalState.selectedText
        selectedText?.setFontInfo(fontName, fontCategoryId!!)
        GlobalState.selectedText?.setFont(Typeface.createFromFile(File(path)))

        // The font list is redrawn so its rows can show the newly applied font.
        val adapter = activity.binding.fontList.adapter
        adapter?.notifyDataSetChanged()
    }

    override fun onError(error: String) {
        activity.loadingDialog.dismiss()
    }
}
