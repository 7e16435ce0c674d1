package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import app.scheduling.DispatchTask
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image target used by [EditAreaActivity] when setting an image onto a
 * sticker.
 *
 * Behaviour:
 *   - `onLoadCleared()` — logs `"Glide onLoadCleared"` and dismisses
 *     [EditAreaActivity.loadingDialog].
 *   - `onResourceReady()` — logs and dispatches a [DispatchTask] of
 *     type 1 to the UI thread.
 */
internal class EditAreaImageTarget(
    private val activity: EditAreaActivity,
) : ImageTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        Log.d("setImageToSticker", "Glide onLoadCleared")
        activity.loadingDialog.dismiss()
    }

    /** A pattern that fails to load closes the loading dialog too. */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.loadingDialog.dismiss()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        Log.d("setImageToSticker", "Glide onResourceReady")
        activity.runOnUiThread(DispatchTask(activity, bitmap, 1))
    }
}
