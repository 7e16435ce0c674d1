package app.ui.home

/**
 * Shows the "Downloading quote" dialog once a template download starts.
 */
class HomeUiRunnable(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.loadingDialog.show()
    }
}
