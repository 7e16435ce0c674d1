/*
 * Routes sticker view touches to the activity. Pass-through touches go to its shared touch
 * handler, and outside touches go to element detection under an "add Sticker" label.
 */
package app.callbacks2

import android.view.MotionEvent
import app.sticker.StickerView
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class StickerDetectionListener(private val activity: EditAreaActivity) :
    StickerView.EventCallbackListener {
    override fun onTouchPassThrough(motionEvent: MotionEvent) {
        EditAreaActivity.handleTouchEvent(activity, motionEvent)
    }

    override fun onOutsideTouch(motionEvent: MotionEvent) {
        activity.detectTouchedElement(motionEvent, "add Sticker onNewElementDetected")
    }
}
