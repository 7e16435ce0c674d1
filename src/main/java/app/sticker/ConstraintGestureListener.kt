package app.sticker

import android.view.GestureDetector
import android.view.MotionEvent
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundConstraintLayout

/**
 * Reports a tap on the area around the canvas to the layout's tap callback.
 */
class ConstraintGestureListener(private val layout: BackgroundConstraintLayout) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        layout.mCallbackListener?.onTouch(e)
        return true
    }
}
