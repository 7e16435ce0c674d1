/*
 * Decides whether the user holds any completed Play Billing purchase and records the result in
 * preferences. Once setup finishes, it queries subscriptions and then one-time products on an IO
 * coroutine, and merges and filters the two lists on the main thread. The caller's purchasedItem
 * list is refilled with the matches. onPurchaseUpdate is called after the prefs are written so the
 * caller can re-read them.
 */
package com.alvinex.creator.maker.dalvolia.app.modules

import android.util.Log

import app.listener.ClickListenerAdapter

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import prefs.PrefsHelper

/**
 * purchasedItem is changed in place, so anyone holding the same list sees the new purchases.
 */
class IsUserProBillingListener(
    private val baseListener: ClickListenerAdapter,
    private val purchasedItem: ArrayList<Purchase>
) : BillingClientStateListener {
    /**
     * A disconnect only notifies the listener and leaves the stored pro flag as it was.
     */
    override fun onBillingServiceDisconnected() {
        baseListener.onPurchaseUpdate()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        // This scope is created per call and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            if (billingResult.responseCode == 0) {

                //do query

                val queryProductDetailsParamsInApp =
                    QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build()
                // queryPurchasesAsync suspends until its result arrives, so the in-app query
                // starts only after the subscription query returns.
                val purchasesResultSub =
                    QuotesApplication.billingClient.queryPurchasesAsync(queryProductDetailsParamsInApp)

                val queryProductDetailsParams =
                    QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build()
                val purchasesResultInApp =
                    QuotesApplication.billingClient.queryPurchasesAsync(queryProductDetailsParams)

                launch(Dispatchers.Main) {
                    // For example, a PURCHASED subscription plus a PENDING in-app item leaves only
                    // the subscription, so pending payments never count as pro.
                    val completedPurchases =
                        (purchasesResultSub.purchasesList + purchasesResultInApp.purchasesList)
                            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

                    if (completedPurchases.isEmpty()) {
                        //user hasn't purchased anything

                        PrefsHelper.put(
                            "is_pro_user", false
                        )

                        baseListener.onPurchaseUpdate()
                    } else {

                        // Clearing first drops entries left from an earlier call.
                        purchasedItem.clear()
                        purchasedItem.addAll(completedPurchases)

                        Log.d(
                            "PurchaseHandler",
                            "onBillingSetupFinished: purchasedItem $purchasedItem"
                        )

                        // Only the first entry is stored, and subscriptions come before in-app
                        // items in the merged list, so a subscription wins when both exist.
                        PrefsHelper.put(
                            "purchased_product_type",
                            purchasedItem[0].products[0]
                        )

                        PrefsHelper.put(
                            "purchased_product_token", purchasedItem[0].purchaseToken
                        )

                        PrefsHelper.put(
                            "purchased_end_date", purchasedItem[0].purchaseTime
                        )

                        //set an auto renewing flag
                        PrefsHelper.put(
                            "PURCHASED_AUTO_RENEW",
                            purchasedItem[0].isAutoRenewing
                        )

                        PrefsHelper.put(
                            "PURCHASED_ORDER_ID",
                            purchasedItem[0].orderId
                        )

                        // The pro flag is written after the purchase details.
                        PrefsHelper.put(
                            "is_pro_user", true
                        )

                        baseListener.onPurchaseUpdate()

                    }
                }
            } else {
                // Any non-OK response code (OK is 0) resets the flag to false until a later
                // successful check.
                try {
                    PrefsHelper.put(
                        "is_pro_user", false
                    )

                    // The listener observes LiveData, which only works on the main thread.
                    launch(Dispatchers.Main) {
                        baseListener.onPurchaseUpdate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
