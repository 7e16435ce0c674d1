package app.sticker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log

import h3.c_2

class GradientBitmapTarget(val sticker: StickerView) : c_2<android.graphics.Bitmap>() {

    /**
     * The resource is cast to Bitmap unchecked, so any other type throws ClassCastException.
     */
    override fun l(resource: Any?) {
        val bitmap = resource as android.graphics.Bitmap
        sticker.setGradientBitmap(bitmap)
    }

    override fun k(placeholder: android.graphics.drawable.Drawable?) {
        Log.d("setImageToSticker", "Glide onLoadCleared")
    }
}
