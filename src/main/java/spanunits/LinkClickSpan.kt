package spanunits

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.dialogs.ClickCallback

/**
 * A tappable part of [textView]'s text that runs [callback].
 */
class LinkClickSpan(textView: TextView, private val callback: ClickCallback) : ClickableSpan() {
    var linkId: String = ""

    init {
        // Spans get taps only through a link movement method.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(widget: View) {
        callback.onClick()
    }
}
