package helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment

/**
 * Shows My Quotes' back-to-top button once the list is scrolled past its first rows.
 */
class QuotesListCallback(private val fragment: MyQuotesFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        val last = manager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        fragment.binding.ivTop.visibility = if (last > 8) View.VISIBLE else View.GONE
    }
}
