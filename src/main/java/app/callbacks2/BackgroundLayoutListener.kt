/*
 * Treats a touch on the background constraint layout as a full deselect. It resets the global
 * selection to index -1 and type NONE, clears the selection and text view, and hides the sticker,
 * background and text panels.
 */
package app.callbacks2

import android.view.MotionEvent
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundConstraintLayout
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundLayoutListener(private val activity: EditAreaActivity) : BackgroundConstraintLayout.TouchCallback {
    override fun onTouch(motionEvent: MotionEvent) {
        // Exceptions are printed and swallowed; a step that throws skips every step after it.
        try {
            activity.apply {
                GlobalState.selectedIndex = -1
                GlobalState.elementType = ElementType.NONE
                clearSelection()
                hideStickerPanel()
                deselectTextView()
                hideBackgroundPanel()
                hideTextPanels()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
