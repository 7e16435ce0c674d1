package app.callbacks2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class BitmapTarget : h3.c_2<Bitmap>() {
    override fun k(placeholder: Drawable?) {
    }

    override fun l(resource: Bitmap) {
    }
}
