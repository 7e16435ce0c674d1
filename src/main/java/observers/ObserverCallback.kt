package observers

import androidx.lifecycle.Observer
import app.ui.home.HomeFragment
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import util.Resource

/**
 * Puts each page of templates into the home feed: the first page replaces the list, later pages
 * are added after it.
 */
class ObserverCallback(private val fragment: HomeFragment, private val type: Int) :
    Observer<Resource<List<ContentResponse.Data>>> {
    override fun onChanged(value: Resource<List<ContentResponse.Data>>) {
        if (value is Resource.Loading) return
        val adapter = fragment.adapter
        fragment.binding.swipeToRefresh.isRefreshing = false
        adapter.hideLoadMore()
        if (value is Resource.Success) {
            if (fragment.homeViewModel.currentPage == 1) {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
            adapter.submitList(value.data.orEmpty())
        }
        fragment.scrollListener.isLoading = false
    }
}
