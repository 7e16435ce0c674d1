/*
 * Routes sticker view events to the edit activity. Touches passed through go to handleTouchEvent,
 * and touches outside the sticker go to detectTouchedElement with a fixed tag string.
 */
package app.callbacks2

import android.view.MotionEvent
import app.sticker.StickerView
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class StickerTouchListener2(private val activity: EditAreaActivity) : StickerView.EventCallbackListener {
    override fun onTouchPassThrough(motionEvent: MotionEvent) {
        activity.handleTouchEvent(motionEvent)
    }
    override fun onOutsideTouch(motionEvent: MotionEvent) {
        activity.detectTouchedElement(motionEvent, "duplicateStickerView onNewElementDetected")
    }
}
