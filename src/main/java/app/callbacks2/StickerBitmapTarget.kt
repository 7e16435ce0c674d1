package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import app.sticker.StickerImageView
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Bitmap target for a [StickerImageView].
 *
 * On resource ready, dispatches `SetMaskBitmapTask(bitmap, this, sticker)`
 * on the UI thread. `onLoadCleared` does nothing.
 */
internal class StickerBitmapTarget(
    private val activity: EditAreaActivity,
    private val sticker: StickerImageView,
) : ImageTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        activity.runOnUiThread(SetMaskBitmapTask(bitmap, this, sticker))
    }
}
