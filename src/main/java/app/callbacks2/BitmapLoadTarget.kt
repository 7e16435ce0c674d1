package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.ImageTarget
import billing.GlobalState

class BitmapLoadTarget : ImageTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap) {
        // Does nothing while GlobalState.cachedImage is null.
        GlobalState.cachedImage?.applyNewBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable) {

    }
}
