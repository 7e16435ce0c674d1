package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Bitmap target for [EditAreaActivity] loads aimed at a [View].
 *
 * On resource ready, dispatches a [SetImageBitmapTask] with the bitmap,
 * this target and the view on the UI thread. `onLoadCleared` does nothing.
 */
internal class ViewBitmapTarget(
    private val activity: EditAreaActivity,
    private val view: View,
) : ImageTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        activity.runOnUiThread(SetImageBitmapTask(bitmap, this, view))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
