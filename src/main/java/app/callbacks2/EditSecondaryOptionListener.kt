/*
 * Sends each control click from this option set to the activity's sticker option handler.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class EditSecondaryOptionListener(val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onControlClick(option: EditAreaActivity.OPTION) {
        activity.applyStickerOption(option)
    }
}
