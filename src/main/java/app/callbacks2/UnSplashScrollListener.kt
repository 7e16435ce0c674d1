/*
 * Paging listener for the photo list. The activity's isLoading flag chooses between the search
 * results and the normal feed.
 */
package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import app.listener.LoadMoreScrollListener
import com.alvinex.creator.maker.dalvolia.app.ui.UnSplashActivity

class UnSplashScrollListener(val activity: UnSplashActivity) : LoadMoreScrollListener.OnLoadMoreListener {
    override fun onScrolled(recyclerView: RecyclerView) {
    }

    override fun onLoadMore() {
        // When isLoading is true, the next search page is fetched. Otherwise the next feed page is
        // fetched. The search text watcher clears this flag when the query is emptied.
        if(activity.isLoading){
            activity.searchPage += 1
            activity.getSearchPhotos()
        }else {
            activity.page += 1
            activity.getData()
        }
    }
}
