package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Bitmap target for [EditAreaActivity] loads that carry a label.
 *
 * On resource ready, hands the bitmap, this target and the label to a
 * [CropBitmapTask] on the UI thread. `onLoadCleared` does nothing.
 */
internal class NamedBitmapTarget(
    private val activity: EditAreaActivity,
    private val label: String,
) : ImageTarget<Bitmap>() {

    @JvmField var result: Bitmap? = null

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        activity.runOnUiThread(CropBitmapTask(bitmap, this, activity, label))
    }
}
