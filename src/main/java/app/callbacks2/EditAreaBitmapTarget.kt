package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Bitmap target for [EditAreaActivity]'s scaled-bitmap loads.
 *
 * On resource ready, hands the bitmap and this target to a
 * [ScaleBitmapTask] on the UI thread. `onLoadCleared` does nothing.
 */
internal class EditAreaBitmapTarget(
    private val activity: EditAreaActivity,
) : ImageTarget<Bitmap>() {

    @JvmField var result: Bitmap? = null

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        activity.runOnUiThread(ScaleBitmapTask(bitmap, this, activity))
    }

    /** Shows the scaled picture as the canvas background. */
    fun applyResult() {
        result?.let { activity.applyBackgroundPicture(it) }
    }
}
