/*
 * A click replaces the shared QuotesApplication.billingClient with a new client and connects it,
 * passing IsUserProBillingListener a RestoreResult and an empty purchase list. RestoreResult
 * decides its outcome only from the is_pro_user pref, read when onPurchaseUpdate runs.
 */
package purchase

import android.app.Activity
import android.widget.Toast
import app.dialogs.ClickCallback
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.modules.IsUserProBillingListener
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.greenrobot.eventbus.EventBus
import prefs.PrefsHelper

/**
 * The "Restore Purchase" link: asks billing for the user's purchases again, as the launch does, and
 * tells the screens the outcome.
 */
class RestorePurchaseListener(private val activity: Activity) : ClickCallback {
    override fun onClick() {
        // The purchases-updated listener ignores its updates, because this client is used only to
        // query purchases.
        QuotesApplication.billingClient = BillingClient.newBuilder(activity)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        QuotesApplication.billingClient.startConnection(
            IsUserProBillingListener(RestoreResult(activity), ArrayList<Purchase>())
        )
    }

    private class RestoreResult(private val activity: Activity) : ClickListenerAdapter() {
        override fun onPurchaseUpdate() {
            // Shows the toast only when the pref still says not pro, defaulting to false when it
            // is unset.
            if (!PrefsHelper.get("is_pro_user", false)) {
                Toast.makeText(activity, R.string.str_noting_to_restore, Toast.LENGTH_SHORT).show()
            }
            // Posted in both cases, so the screens refresh their purchase state whether or not
            // anything was restored.
            EventBus.getDefault().post(EventModel(EventType.UPDATE_PURCHASE_STATUS, null, true))
        }
    }
}
