/*
 * Forwards sticker image touches to the activity: touches on the image go to its shared touch
 * handler, and touches outside go to element detection with an empty label.
 */
package app.callbacks2

import android.view.MotionEvent
import app.sticker.StickerImageView
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class EditAreaTouchListener(private val activity: EditAreaActivity) : StickerImageView.TouchEventListener {
    override fun onTouch(motionEvent: MotionEvent) {
        EditAreaActivity.handleTouchEvent(activity, motionEvent)
    }

    override fun onOutsideTouch(motionEvent: MotionEvent) {
        activity.detectTouchedElement(motionEvent, "")
    }
}
