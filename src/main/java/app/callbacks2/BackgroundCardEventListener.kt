/*
 * Forwards every touch that the background card layout reports straight to the edit activity's
 * handleTouchEvent. It adds no filtering and keeps no state.
 */
package app.callbacks2

import android.view.MotionEvent
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundCardLayout
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundCardEventListener(private val activity: EditAreaActivity) : BackgroundCardLayout.TouchEventCallback {
    override fun onTouch(motionEvent: MotionEvent) {
        activity.handleTouchEvent(motionEvent)
    }
}
