/*
 * Handles a category tap by scrolling the category list to the row, unless the position is -1. It
 * then passes the item's id and pro to postOnMainThread with mode 2, so data must be non-null.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundCategoryOpenListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(data: BackGroundCategory.Data?, position: Int) {
        if (position != -1) activity.binding.categoryList.smoothScrollToPosition(position)
        activity.postOnMainThread(data!!.id, data.pro, 2)
    }
}
