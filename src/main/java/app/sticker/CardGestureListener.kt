package app.sticker

import android.view.GestureDetector
import android.view.MotionEvent
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundCardLayout

/**
 * Reports a tap on the canvas card to the card's tap callback.
 */
class CardGestureListener(private val layout: BackgroundCardLayout) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        layout.mCallbackListener?.onTouch(e)
        return true
    }
}
