/*
 * Watches a RecyclerView and asks its owner for more items as a downward scroll nears the end. On
 * each scroll it first forwards the event to the listener's onScrolled. For a downward scroll it
 * then finds the highest visible adapter position for staggered, grid or linear layout managers
 * and calls onLoadMore when that position is close enough to the item count. isLoading stops
 * repeated requests: this class sets it and never clears it, so the owner must reset it when
 * loading finishes. A scroll-state change also resets the staggered grid's span data.
 */
package app.listener

import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreScrollListener : RecyclerView.OnScrollListener {
    var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Set to true just before onLoadMore. The next request fires only after the owner sets this
     * back to false.
     */
    var isLoading = false
    var totalItemCount = 0
    var lastVisibleItem = 0
    /**
     * Must be assigned before the first scroll event. onScrolled uses it without a check and would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var mOnLoadMoreListener :OnLoadMoreListener

    /** The same listener under the names its owners use (a property and a setter). */
    var onLoadMoreListener: OnLoadMoreListener
        get() = mOnLoadMoreListener
        /**
         * The renamed JVM setter avoids a clash with setOnLoadMoreListener below, which would have
         * the same JVM signature.
         */
        @JvmName("assignOnLoadMoreListener") set(value) {
            mOnLoadMoreListener = value
        }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        mOnLoadMoreListener = listener
    }

    /**
     * Interface definition for a callback to be invoked when list reaches the
     * last item (the user load more items in the list)
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
        fun onScrolled(recyclerView: RecyclerView)
    }

    constructor(layoutManager: GridLayoutManager?) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: StaggeredGridLayoutManager?) {
        this.layoutManager = layoutManager
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (recyclerView.layoutManager is StaggeredGridLayoutManager){
            // Reset the staggered grid's cached span data and lay it out again
            val slm = (recyclerView.layoutManager as StaggeredGridLayoutManager?)!!
            slm.invalidateSpanAssignments()
            slm.requestLayout()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        mOnLoadMoreListener.onScrolled(recyclerView)

        // Upward and horizontal-only scrolls end here, after the listener has already been told
        // about the scroll.
        if (dy <= 0) return
        // Throws if layoutManager is null.
        totalItemCount = layoutManager!!.itemCount

        if (layoutManager is StaggeredGridLayoutManager) {
                val lastVisibleItemPositions =
                    IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                val lastPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(lastVisibleItemPositions)
                lastVisibleItem = getLastVisibleItem(lastPositions)

        } else if (layoutManager is GridLayoutManager) {
            // GridLayoutManager is checked before LinearLayoutManager because it is a subclass of
            // it and would otherwise take the linear branch.
            lastVisibleItem =
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItem =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }



        // 1st condition - when the scroll reaches last position of total items
        // 2nd condition - when the list already holds a minimum number of items

        if (layoutManager is GridLayoutManager &&  (layoutManager as GridLayoutManager).spanCount ==3) {
            // For a three-span grid: with 30 items and last visible 25, 30 <= 30 triggers a load.
            // A list of 23 items never triggers one.
            if (!isLoading && totalItemCount <= lastVisibleItem + 5 && totalItemCount>=24) {
                Log.d("RecyclerViewLoadMoreScroll", "totalItemCount: $totalItemCount lastVisibleItem : $lastVisibleItem")
                isLoading = true
                mOnLoadMoreListener.onLoadMore()
            }
        } else {
            // For other managers: with 40 items and last visible 30, 40 <= 40 triggers a load.
            // Fewer than 20 items never do.
            if (!isLoading && totalItemCount <= lastVisibleItem + 10 && totalItemCount>=20) {
                Log.d("RecyclerViewLoadMoreScroll", "totalItemCount: $totalItemCount lastVisibleItem : $lastVisibleItem")
                isLoading = true
                mOnLoadMoreListener.onLoadMore()
            }
        }
    }

    /**
     * Returns the largest of the per-span last positions, for example 19 from [17, 19, 18]. An
     * empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }


}
