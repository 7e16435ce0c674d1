/*
 * Glide target for the editor that moves each loaded bitmap onto the UI thread. There it is handed
 * to ResizeBitmapRunnable together with this target, the activity and the sticker view.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition
import app.sticker.StickerView
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class EditBitmapTarget(val activity: EditAreaActivity, val target: StickerView) : ImageTarget<Bitmap>() {
    /**
     * Starts as null, and nothing in this class writes to it.
     */
    @JvmField var bitmap: Bitmap? = null
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // runOnUiThread runs the runnable at once if already on the UI thread, and otherwise
        // queues it there.
        activity.runOnUiThread(ResizeBitmapRunnable(resource, this@EditBitmapTarget, activity, target))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        
    }
}
