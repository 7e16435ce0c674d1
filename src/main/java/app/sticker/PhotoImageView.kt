package app.sticker

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The "add a photo" placeholder over an empty photo slot of a template. Its tag is the slot's id;
 * it is hidden while the slot holds a photo.
 */
class PhotoImageView(context: Context) : AppCompatImageView(context) {
    /** 1 while the slot it covers holds a photo, else 0. */
    var photoId = 0
        private set

    fun setPhoto(photo: Int) {
        photoId = photo
    }
}
