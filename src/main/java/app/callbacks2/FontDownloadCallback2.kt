/*
 * Reacts to a font download. Start shows the loading dialog on the UI thread, and an error shows
 * the activity's error there. Success dismisses the dialog, saves the font's category id as
 * default_font_cat_id and adds placeholder text.
 */
package app.callbacks2

import app.download.DownloadCallback
import prefs.PrefsHelper
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import kotlin.jvm.internal.Ref

class FontDownloadCallback2(private val activity: EditAreaActivity, private val fontRef: Ref.ObjectRef<CategoryWithFontRes.Data.Font?>) : DownloadCallback {
    override fun onStart() {
        activity.runOnUiThread { activity.loadingDialog.show() }
    }
    override fun onSuccess(path: String) {
        activity.loadingDialog.dismiss()
        // fontRef.element must be non-null by the time the download succeeds, or the !! throws.
        PrefsHelper.put("default_font_cat_id", fontRef.element!!.fontcategory_id)
        activity.addPlaceholderText()
    }
    override fun onError(error: String) {
        activity.runOnUiThread { activity.showError() }
    }
}
