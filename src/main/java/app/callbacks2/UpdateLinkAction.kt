package app.callbacks2

import android.content.Intent
import android.net.Uri
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import prefs.PrefsHelper

/**
 * Dialog callback that opens the stored update link.
 *
 * Behaviour (`onConfirm()`): read [PrefsHelper] `"link"` and launch it
 * with `ACTION_VIEW`. Unlike [UpdateLinkCallback] there is no fallback to
 * the rating dialog for an empty link.
 *
 * `onSkip()` does nothing.
 */
internal class UpdateLinkAction(
    private val activity: MainActivity,
) : DialogHelper.DialogCallback() {

    override fun onConfirm() {
        val link = PrefsHelper.get<String>("link", "")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        activity.startActivity(intent)
    }

    override fun onSkip() {
    }
}
