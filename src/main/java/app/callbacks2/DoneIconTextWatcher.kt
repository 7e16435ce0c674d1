package app.callbacks2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.ui.EditTextActivity

/**
 * Watches the EditTextActivity text field and toggles the `R.id.img_done`
 * icon's visibility — visible when there is text, invisible when blank.
 *
 * Only `onTextChanged` does any work; `beforeTextChanged` and
 * `afterTextChanged` are empty.
 */
internal class DoneIconTextWatcher(
    private val activity: EditTextActivity,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val view = if (s.toString().isNotEmpty()) {
            activity.findViewById<AppCompatImageView>(R.id.img_done)
        } else {
            activity.findViewById<AppCompatImageView>(R.id.img_done)
        }
        view.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }
}
