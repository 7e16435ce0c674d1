package billing

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Window
import android.widget.TextView
import app.adapter.AuthorOrDismissClickListener
import app.adapter.SwitchClickListener
import com.alvinex.creator.maker.dalvolia.app.R

/**
 * The app's dialogs: loaders and the two-button prompts (update, storage permission, unlock).
 * A prompt's confirm button dismisses it then calls onConfirm(); its skip button dismisses it
 * then calls onSkip().
 */
object DialogHelper {
    @JvmStatic
    val instance: DialogHelper
        get() = this

    /** What a prompt reports back. */
    abstract class DialogCallback {
        open fun onConfirm() {}
        open fun onSkip() {}
    }

    private fun base(context: Context, layout: Int): Dialog =
        Dialog(context, R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layout)
        }

    /** A blocking progress dialog. */
    @JvmStatic
    fun createLoaderDialog(context: Context): Dialog =
        base(context, R.layout.dialog_loader).apply { setCancelable(false) }

    /** A progress dialog with a message; cancelling it calls the dismiss listener. */
    @JvmStatic
    fun createTextDialog(
        context: Context,
        message: String,
        dismissListener: DialogInterface.OnDismissListener?
    ): Dialog = base(context, R.layout.dialog_text_loader).apply {
        findViewById<TextView>(R.id.txtMessage).text = message
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setOnDismissListener(dismissListener)
    }

    private fun showPrompt(
        context: Context,
        title: String,
        message: String,
        confirm: String,
        skip: String,
        cancelable: Boolean,
        callback: DialogCallback
    ): Dialog {
        val dialog = base(context, R.layout.dialog_two_action)
        dialog.setCancelable(cancelable)
        dialog.findViewById<TextView>(R.id.txtTitle).text = title
        dialog.findViewById<TextView>(R.id.txtMessage).text = message
        dialog.findViewById<TextView>(R.id.btnConfirm).apply {
            text = confirm
            setOnClickListener(AuthorOrDismissClickListener(dialog, callback, 1))
        }
        dialog.findViewById<TextView>(R.id.btnSkip).apply {
            text = skip
            setOnClickListener(SwitchClickListener(dialog, callback, 1))
        }
        dialog.show()
        return dialog
    }

    /** The update prompt; a forced update can't be dismissed except by its buttons. */
    @JvmStatic
    fun showUpdateDialog(activity: Activity, callback: DialogCallback, force: Boolean) {
        showPrompt(
            activity, activity.getString(R.string.str_update_title),
            activity.getString(if (force) R.string.str_update_force_desc else R.string.str_update_desc),
            activity.getString(R.string.str_update), activity.getString(R.string.label_skip),
            !force, callback
        )
    }

    /** Storage permission was refused for good: offer the app's settings. */
    @JvmStatic
    fun showStorageDialog(context: Context, callback: DialogCallback) {
        showPrompt(
            context, context.getString(R.string.str_permission_title),
            context.getString(R.string.str_permissoin_denied_msg),
            context.getString(R.string.str_settings), context.getString(R.string.str_cancel),
            true, callback
        )
    }

    /** A locked item: watch an ad to unlock it. */
    @JvmStatic
    fun showUnlockDialog(activity: Activity, callback: DialogCallback) {
        showPrompt(
            activity, activity.getString(R.string.str_unlock_title),
            activity.getString(R.string.str_unlock_desc),
            activity.getString(R.string.watch_ad_unlock), activity.getString(R.string.str_cancel),
            true, callback
        )
    }

    @JvmStatic
    fun showTwoActionDialog(activity: Activity, callback: DialogCallback) =
        showUnlockDialog(activity, callback)
}
