package app.callbacks2

import android.content.Intent
import android.net.Uri
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import app.dalvolia.ads.AppRater
import prefs.PrefsHelper

/**
 * Dialog callback for the update prompt.
 *
 * Behaviour:
 *   - If `PrefsHelper.get("link")` is empty → open the rating dialog
 *     instead (`AppRater.rater.showRateDialog(activity)`).
 *   - Otherwise → read the stored link and launch it with `ACTION_VIEW`.
 *
 * `onSkip()` finishes the activity.
 */
internal class UpdateLinkCallback(
    private val activity: MainActivity,
) : DialogHelper.DialogCallback() {

    override fun onConfirm() {
        val link = PrefsHelper.get<String>("link", "")
        if (link.isNullOrEmpty()) {
            AppRater.rater.showRateDialog(activity)
            return
        }
        val linkValue = PrefsHelper.get<String>("link", "")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(linkValue)
        activity.startActivity(intent)
    }

    override fun onSkip() {
        activity.finish()
    }
}
