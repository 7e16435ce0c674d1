/*
 * Handles a tap on the background category strip by passing the choice to the edit activity and
 * then scrolling the strip to the tapped row.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class BackgroundCategoryClickListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(data: BackGroundCategory.Data?, position: Int) {
        // Row 0 asks for storage permission and ignores data. Any other row needs non-null data,
        // or the !! throws, and passes its id and pro with mode 1.
        if (position == 0) {
            activity.requestStoragePermission(false, null)
        } else {
            activity.postOnMainThread(data!!.id, data.pro, 1)
        }
        if (position != -1) activity.binding.backgroundCategoryList.smoothScrollToPosition(position)
    }
}
