package app.sticker

import android.view.GestureDetector
import android.view.MotionEvent
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundImageView

/**
 * Reports a tap on the image to the view's tap callback.
 */
class ImageGestureListener(private val view: BackgroundImageView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        view.mCallbackListener?.onTap()
        return true
    }
}
