package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.home.HomeFragment

/**
 * Pull to refresh loads the home feed again from its first page.
 */
class HomeRefreshListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadData()
    }
}
