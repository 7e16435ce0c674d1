package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import utils.ImageTarget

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

    var result: Bitmap? = null

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Any) {
        val bitmap = resource as Bitmap
        activity.runOnUiThread(CropBitmapTask(bitmap, this, activity, label))
    }
}
