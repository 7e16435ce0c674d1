/*
 * Handles a tap on a background category item by smoothly scrolling the category list to that
 * position, then passing the item's id and pro flag to the activity's main-thread helper.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundItemClickListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(item: BackGroundCategory.Data?, i: Int) {
        activity.binding.backgroundCategoryList.smoothScrollToPosition(i)
        EditAreaActivity.postOnMainThread(activity, item!!.id, item.pro, 3)
    }
}
