/*
 * Sends each primary editor control click to the activity's text option handler.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class EditOptionListener(val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onControlClick(option: EditAreaActivity.OPTION) {
        activity.applyTextOption(option)
    }
}
