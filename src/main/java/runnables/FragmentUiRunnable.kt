package runnables

import app.ui.home.HomeFragment

/**
 * Mode 1 (back online): the home feed is loaded again from its first page.
 */
class FragmentUiRunnable(private val fragment: HomeFragment, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1 && fragment.isAdded) fragment.reloadData()
    }
}
