/*
 * Handles a tap on an option item by scrolling the option list to it (unless the index is -1) and
 * loading it as a sticker of the given type.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class OptionItemClickListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(item: Any?, i: Int, type: Int) {
        if (i != -1)
            activity.binding.optionList.smoothScrollToPosition(i)
        activity.loadStickerItem(item, type, null, false)
    }
}
