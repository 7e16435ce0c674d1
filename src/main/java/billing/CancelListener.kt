package billing

import android.content.DialogInterface
import app.listener.ClickListenerAdapter

/**
 * Tells the listener that its dialog was cancelled.
 */
class CancelListener(private val listener: ClickListenerAdapter) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        listener.onCancel()
    }
}
