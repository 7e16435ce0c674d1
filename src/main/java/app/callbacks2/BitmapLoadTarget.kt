/*
 * Glide target that passes each loaded bitmap to the image that is currently selected in the
 * shared global state.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition
import billing.GlobalState

class BitmapLoadTarget : ImageTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Does nothing while GlobalState.selectedImage is null.
        GlobalState.selectedImage?.applyNewBitmap(resource)
    }

    /**
     * Nothing needs releasing, because the bitmap is handed off as soon as it arrives.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
