package app.callbacks2

import android.text.Editable
import android.text.TextWatcher
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity

/**
 * Watches the FeedBackActivity text field and toggles the Send button's
 * enabled flag: `binding.sendButton.setEnabled(!s.isNullOrEmpty())`.
 *
 * `beforeTextChanged` and `afterTextChanged` are empty; the behaviour
 * lives entirely in `onTextChanged`.
 */
internal class FeedbackTextWatcher(
    private val activity: FeedBackActivity,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.binding.sendButton.isEnabled = !s.isNullOrEmpty()
    }
}
