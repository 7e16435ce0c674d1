/*
 * Treats a touch on the background card layout as a deselect: it sets the global selected index to
 * -1 and the element type to NONE, then asks the activity to clear its selection.
 */
package app.callbacks2

import android.view.MotionEvent
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundCardLayout
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundCardTouchListener(private val activity: EditAreaActivity) : BackgroundCardLayout.TouchCallback {
    override fun onTouch(motionEvent: MotionEvent) {
        // Any exception from the reset is printed and swallowed, so it never escapes the touch
        // callback.
        try {
            activity.apply {
                GlobalState.selectedIndex = -1
                GlobalState.elementType = ElementType.NONE
                clearSelection()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
