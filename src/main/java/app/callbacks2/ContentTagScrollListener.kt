/*
 * Serves as the scroll and paging listener for the tag detail grid. On every scroll it updates the
 * app bar elevation and shows the scroll-to-top button once the grid is past its first items. On a
 * load-more request it fetches the next page, but only while the device is online.
 */
package app.callbacks2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.listener.LoadMoreScrollListener
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity

class ContentTagScrollListener(val activity: ContentTagDetailActivity) : LoadMoreScrollListener.OnLoadMoreListener {

    override fun onScrolled(recyclerView: RecyclerView) {
        activity.updateElevation(recyclerView, activity.binding.appbar)
        // A staggered grid reports one last-visible position for each span, so the loop below
        // takes the largest of them.
        val positions = (activity.binding.recyclerTags.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)

        // If no positions are reported, this stays 0 and the button is hidden.
        var lastViewId = 0
        val positionsSize = positions.size
        for (i in 0 until positionsSize) {
            if (i == 0) {
                lastViewId = positions[i]
            } else if (positions[i] > lastViewId) lastViewId = positions[i]
        }
        // For example, positions [7, 10] give 10, which shows the button, while [3, 8] give 8,
        // which hides it.
        if (lastViewId > 8) {
            activity.binding.scrollTopButton.setVisibility(View.VISIBLE)
        } else {
            activity.binding.scrollTopButton.setVisibility(View.GONE)
        }
    }

    override fun onLoadMore() {
        if (NetworkUtils.isOnline(activity)) {
            // The page counter is bumped before the fetch, so fetchTagData requests the next page.
            activity.currentPage = activity.currentPage + 1
            activity.fetchTagData()
        } else {
            // While offline, the loading flag is cleared so that a later scroll can trigger
            // another load attempt.
            activity.scrollListener.isLoading = false
        }
    }
}
