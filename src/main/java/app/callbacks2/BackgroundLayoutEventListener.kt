/*
 * Passes each touch that the background constraint layout reports on to the edit activity's
 * handleTouchEvent, with no logic of its own.
 */
package app.callbacks2

import android.view.MotionEvent
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundConstraintLayout
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundLayoutEventListener(private val activity: EditAreaActivity) : BackgroundConstraintLayout.TouchEventCallback {
    override fun onTouch(motionEvent: MotionEvent) {
        activity.handleTouchEvent(motionEvent)
    }
}
