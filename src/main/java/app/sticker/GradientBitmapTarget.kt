/*
 * Hands each bitmap that Glide loads to a StickerView through setGradientBitmap; clearing the load
 * only writes a log line, so the sticker keeps whatever bitmap it was last given.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GradientBitmapTarget(val sticker: StickerView) : CustomTarget<android.graphics.Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as android.graphics.Bitmap
        sticker.setGradientBitmap(bitmap)
    }

    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
        Log.d("setImageToSticker", "Glide onLoadCleared")
    }
}
