/*
 * On a purchase update, asks the splash view model to refresh purchases and observes
 * purchaseResult with a new PurchaseObserver bound to the activity's lifecycle.
 */
package app.callbacks2

import app.listener.ClickListenerAdapter
import app.observer.PurchaseObserver
import com.alvinex.creator.maker.dalvolia.app.ui.SplashActivity

class SplashPurchaseListener(private val activity: SplashActivity) : ClickListenerAdapter() {
    override fun onPurchaseUpdate() {
        activity.viewModel.refreshPurchases()
        activity.viewModel.purchaseResult.observe(activity, PurchaseObserver(activity))
    }
}
