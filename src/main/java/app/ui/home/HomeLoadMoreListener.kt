package app.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.listener.LoadMoreScrollListener
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity

/**
 * Pages the home feed: the next page is asked for near the list's end, and the top button shows
 * once the list is scrolled past its first rows.
 */
class HomeLoadMoreListener(private val fragment: HomeFragment) : LoadMoreScrollListener.OnLoadMoreListener {
    override fun onScrolled(recyclerView: RecyclerView) {
        (fragment.activity as? MainActivity)?.let { fragment.updateElevation(recyclerView, it.binding.appBar) }
        val positions = (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
        fragment.binding.ivTop.visibility = if ((positions.maxOrNull() ?: 0) > 8) View.VISIBLE else View.GONE
    }

    override fun onLoadMore() {
        val viewModel = fragment.homeViewModel
        if (NetworkUtils.isOnline(fragment.requireContext()) && viewModel.currentPage < viewModel.totalPages) {
            viewModel.currentPage++
            // A null row is the adapter's load-more spinner.
            fragment.adapter.items.add(null)
            fragment.adapter.notifyItemInserted(fragment.adapter.items.lastIndex)
            viewModel.getContent()
        } else {
            fragment.scrollListener.isLoading = false
        }
    }
}
