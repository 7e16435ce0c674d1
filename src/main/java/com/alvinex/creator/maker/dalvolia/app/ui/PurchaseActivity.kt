/*
 * Runs a paywall that sells either a one-time "lifetime" in-app product or a "sub.year"
 * subscription through Google Play Billing. onCreate builds the billing client and, when the
 * network is up, connects and queries the lifetime product. handleProductDetails then chains the
 * yearly query and, once that arrives, runs PurchasePriceUpdater. The plan rows respond only after
 * their ProductDetails are stored, and Continue starts the billing flow for the plan that
 * lifetimeSelected names. Finished purchases reach onPurchasesUpdated, which saves them to Hawk,
 * acknowledges them when needed and hands off to syncUserDetails, which reports to the server,
 * notifies listeners and closes the screen.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.hawk.Hawk
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.RequestBuilder
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.alvinex.creator.maker.dalvolia.app.utils.EventType

import app.callbacks2.HiltBaseActivity
import app.callbacks2.HomeNavigationCallback
import app.callbacks2.PurchasePriceUpdater
import policy.PurchasePolicyListener
import purchase.RestorePurchaseListener
import spans.LinkTextBuilder
import spanunits.LinkClickSpan
import spanunits.LinkItem

import billing.NetworkUtils

import databinding.ActivityPurchaseBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Passed to the BillingClient builder as its listener in onCreate, so the outcome of both the
 * lifetime and the yearly billing flow comes back to onPurchasesUpdated.
 */
class PurchaseActivity : HiltBaseActivity(), PurchasesUpdatedListener{


    companion object{
        /**
         * Position in the yearly product's subscriptionOfferDetails list whose offer token is used
         * when launching the subscription flow, here the first offer.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityPurchaseBinding

    var tag = "PurchaseActivity"

    /**
     * Starts false, so Continue targets the yearly subscription until updatePlanSelection(true)
     * runs.
     */
    @JvmField var lifetimeSelected = false
    /**
     * Both details stay null until handleProductDetails stores them, and the row click handlers
     * ignore taps while they are null.
     */
    @JvmField var lifetimeDetails: ProductDetails? = null
    @JvmField var yearDetails: ProductDetails? = null

    /**
     * Shown with LENGTH_INDEFINITE, so it stays up until dismissed; its Retry action calls
     * connectBillingClient.
     */
    @JvmField var snackbar: Snackbar? = null

    lateinit var apiRepository: ApiRepository

    /**
     * Assigned in onCreate after the click listeners are set, but those listeners only reach it
     * once product details exist, and that needs a connected client.
     */
    lateinit var billingClient: BillingClient

    /**
     * Results other than OK, or a null list, such as a cancelled flow, are ignored. Purchases in a
     * state other than PURCHASED, such as pending ones, are skipped. With several purchased items,
     * each one overwrites the same Hawk keys and starts its own sync.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.d(tag, "onPurchasesUpdated")
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Hawk.put("is_pro_user",true)
                    // Only the first product id of the purchase is kept.
                    Hawk.put("purchased_product_type", purchase.products[0])
                    Hawk.put("purchased_product_token", purchase.purchaseToken)
                    // Stores the purchase time in epoch milliseconds; syncUserDetails sends it to
                    // the server as purchase_time.
                    Hawk.put("purchased_end_date", purchase.purchaseTime)
                    Hawk.put("PURCHASED_AUTO_RENEW",purchase.isAutoRenewing)
                    Hawk.put("PURCHASED_ORDER_ID", purchase.orderId)
                    // Unacknowledged purchases are acknowledged on the IO dispatcher with the
                    // suspending ktx extension. The sync then starts after that call returns,
                    // whatever result it gives.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                        lifecycleScope.launch(Dispatchers.IO) {
                            val ackPurchaseResult: BillingResult =
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                            // syncUserDetails ends by navigating back from the activity, so it is
                            // started from the main dispatcher.
                            launch(Dispatchers.Main) {
                                syncUserDetails()
                            }
                        }
                    }else {
                        syncUserDetails()
                    }
                }
            }
        }
    }

    /**
     * Fades alpha from 0.85 to 0.25 over 750 ms, then back to 0.85 over another 750 ms, a 1.5 s
     * cycle. The end listener restarts the same set while the view is VISIBLE, so hiding the view
     * stops the loop at the end of the current cycle.
     */
    fun animatePulse(view : View) {
        try {
            val buttonAnimation1: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", 0.85f, 0.25f)
            buttonAnimation1.setDuration(750L)
            val buttonAnimation2: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 0.85f)
            buttonAnimation2.setDuration(750L)

            val set = AnimatorSet()
            // after() makes buttonAnimation1, the fade-out, run first.
            set.play(buttonAnimation2).after(buttonAnimation1)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Keeps pulsing for as long as the view stays visible
                    if (view.visibility == View.VISIBLE)
                        set.start()
                }
            })
            set.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The callback ignores the BillingResult and passes the list straight to handleProductDetails,
     * which also starts the yearly query when the lifetime item is present.
     */
    fun queryLifetimeProduct(){
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("lifetime")
                        .setProductType("inapp")
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
            handleProductDetails(productDetailsList)
        }
    }

     /**
      * Swaps the black and light-grey backgrounds, the check icons, the text colours and the
      * description text between the yearly and lifetime rows. lifetimeSelected is set last, and
      * the Continue handler reads it to pick the flow.
      */
     fun updatePlanSelection(isLifeTime: Boolean){
         if(!isLifeTime) {
             binding.llYear.background =  ContextCompat.getDrawable(this, R.drawable.purchase_rounded_black_bg)
             binding.llLifeTime.background = ContextCompat.getDrawable(this, R.drawable.purchase_rounded_light_grey_bg)
             binding.ivLifeTimeCheck.visibility = View.INVISIBLE
             binding.ivYearCheck.visibility = View.VISIBLE
             binding.txtTrial.setTextColor(getColor(R.color.white_q))
             binding.txtLifeTime.setTextColor(getColor(R.color.black_q))
             binding.txtYear.setTextColor(getColor(R.color.white_q))
             binding.txtPurchaseDesc.setText(getString(R.string.str_recuring_desc))
         }else{
             binding.txtLifeTime.setTextColor(getColor(R.color.white_q))
             binding.txtTrial.setTextColor(getColor(R.color.black_q))
             binding.txtYear.setTextColor(getColor(R.color.black_q))
             binding.llYear.background = ContextCompat.getDrawable(this, R.drawable.purchase_rounded_light_grey_bg)
             binding.llLifeTime.background = ContextCompat.getDrawable(this, R.drawable.purchase_rounded_black_bg)
             binding.ivLifeTimeCheck.visibility = View.VISIBLE
             binding.ivYearCheck.visibility = View.INVISIBLE
             binding.txtPurchaseDesc.setText(getString(R.string.str_only_one_time_purchase))
         }
         lifetimeSelected = isLifeTime
     }

    /**
     * With true, the pro content views replace the plan labels and start pulsing. With false, the
     * labels return and the content views become GONE, which also ends their pulse loops. Continue
     * calls it with false after every launch attempt.
     */
    fun showProContent(isVisible: Boolean){
        if(isVisible){
            binding.viewProLifeTimeContent.visibility = View.VISIBLE
            binding.viewProMonthContent.visibility = View.VISIBLE
            binding.txtLifeTime.visibility = View.INVISIBLE
            binding.txtYear.visibility = View.INVISIBLE
            animatePulse(binding.viewProMonthContent)
            animatePulse(binding.viewProLifeTimeContent)
        } else {
            binding.txtLifeTime.visibility = View.VISIBLE
            binding.txtYear.visibility = View.VISIBLE
            binding.viewProLifeTimeContent.visibility = View.GONE
            binding.viewProMonthContent.visibility = View.GONE
        }
    }

    /**
     * When the client is already ready, products are queried again straight away. Otherwise the
     * query runs only after setup returns OK. Other setup codes and disconnects are only logged,
     * so a retry depends on the snackbar action or a NETWORK_EVENT.
     */
    fun connectBillingClient(){
        if(!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.d(tag, "Setup Billing Done")
                        // The BillingClient is ready.
                        queryLifetimeProduct()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.d(tag, "Billing client Disconnected")
                }
            })
        } else {
            queryLifetimeProduct()
        }
    }

    /**
     * Builds the form fields for apiRepository.updateUserData from the purchase values
     * onPurchasesUpdated saved to Hawk. purchase_data is a JSON string holding one entry, shaped
     * like
     * {"subscriptions":[{"product_id":"lifetime","order_id":...,"purchase_time":...,"auto_renew":false}]}.
     */
    fun syncUserDetails(){
        try {
            val map = HashMap<String, String>()
            map["purchase_only"] = "1"
            map["token"] = RequestBuilder.show()
            map["unique_token"] = Hawk.get("android_device_token", "")
            val purchaseJsonObject = JSONObject()
            val subscriptions = JSONArray()
            val subscriptionObj = JSONObject()
            subscriptionObj.put("product_id", Hawk.get("purchased_product_type", ""))
            subscriptionObj.put("order_id", Hawk.get("PURCHASED_ORDER_ID", ""))
            subscriptionObj.put("purchase_time", Hawk.get("purchased_end_date", ""))
            subscriptionObj.put("auto_renew", Hawk.get("PURCHASED_AUTO_RENEW", false))
            subscriptions.put(subscriptionObj)
            purchaseJsonObject.put("subscriptions", subscriptions)
            map["purchase_data"] = purchaseJsonObject.toString()
            // After onPurchasesUpdated has run, is_pro_user is true, so "pro" is sent as "1".
            if( Hawk.get("is_pro_user", false)){
                map["pro"] = "1"
            } else {
                map["pro"] = "0"
            }
            // The request runs on IO. Its result only reaches an empty onSuccess block, so the
            // broadcast, the event and the back navigation happen whether the request succeeded or
            // failed.
            lifecycleScope.launch(Dispatchers.IO) {
                apiRepository.updateUserData(map).onSuccess {
                }
                launch(Dispatchers.Main) {
                    Intent().also {
                        // Receivers registered for the "purchase" action learn that the purchase
                        // status changed.
                        it.action = "purchase"
                        this@PurchaseActivity.sendBroadcast(it)
                    }
                    EventBus.getDefault().post(EventModel(EventType.UPDATE_PURCHASE_STATUS, null, true))
                    onBackPressed()
                }
            }
        }catch (ex: Exception){
            ex.printStackTrace()
            EventBus.getDefault().post(EventModel(EventType.UPDATE_PURCHASE_STATUS, null, true))
            onBackPressed()
        }
    }

    /**
     * The order is binding, policy links, plan and Continue listeners, then the billing client,
     * the snackbar and finally the first connection attempt.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Three clickable segments are appended in order to txtPrivacyDesc: restore, privacy
        // policy and purchase policy. Each has its own click listener and the same linkId "1".
        val linkableContentBuilder = LinkTextBuilder()
        linkableContentBuilder.addLink(
            LinkItem("Restore Purchase ").apply {
                clickSpan = LinkClickSpan(binding.txtPrivacyDesc, RestorePurchaseListener(this@PurchaseActivity)).apply { linkId = "1" }
                textColor = Color.BLACK
            }
        )
        linkableContentBuilder.addLink(
            LinkItem("- Privacy Policy ").apply {
                clickSpan = LinkClickSpan(binding.txtPrivacyDesc, HomeNavigationCallback(this@PurchaseActivity)).apply { linkId = "1" }
                textColor = Color.BLACK
            }
        )
        linkableContentBuilder.addLink(
            LinkItem("- Purchase Policy").apply {
                clickSpan = LinkClickSpan(binding.txtPrivacyDesc, PurchasePolicyListener(this@PurchaseActivity)).apply { linkId = "1" }
                textColor = Color.BLACK
            }
        )
        val linkableContent = linkableContentBuilder.build()
        binding.txtPrivacyDesc.text = linkableContent
        // A transparent highlight keeps a tapped link from leaving a coloured background.
        binding.txtPrivacyDesc.highlightColor = Color.TRANSPARENT
        // Taps on the rows do nothing until the matching ProductDetails has been loaded.
        binding.llYear.setOnClickListener{
            if (yearDetails != null) {
                it.isClickable = true
                showProContent(true)
                updatePlanSelection(false)
            }
        }
        binding.llLifeTime.setOnClickListener{
            if (lifetimeDetails != null) {
                it.isClickable = true
                showProContent(true)
                updatePlanSelection(true)
            }
        }
        // The lifetime flow needs only ProductDetails, while the yearly flow also needs an offer
        // token. Every path, including missing details, ends with showProContent(false).
        binding.txtContinue.setOnClickListener{
            if(lifetimeSelected){
                lifetimeDetails?.let {
                    val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it)
                        .build())
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // launchBillingFlow only opens the Play purchase sheet; the purchase itself
                    // arrives later in onPurchasesUpdated.
                    val billingResult = billingClient.launchBillingFlow(this, billingFlowParams)
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            showProContent(false)
                        }
                        else -> {
                            showProContent(false)
                        }
                    }
                }?: run {
                    showProContent(false)
                }
            } else {
                // If the offer token is null, the inner let yields null, so the outer let yields
                // null and the run block below hides the pro content.
                yearDetails?.let {
                    val offerToken = it.subscriptionOfferDetails?.get(DEFAULT_INDEX)?.offerToken
                    offerToken?.let { token ->
                        val productDetailsParamsList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(it)
                            .setOfferToken(token)
                            .build())
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build()
                        val billingResult = billingClient.launchBillingFlow(this, billingFlowParams)
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                               showProContent(false)
                            }
                            else -> {
                                showProContent(false)
                            }
                        }
                    }
                }?: run {
                    showProContent(false)
                }
            }
        }
        // Pending purchases are allowed, and onPurchasesUpdated acts only on the PURCHASED state,
        // so a pending purchase is handled only in a later update.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The Retry action calls connectBillingClient without checking the network again first.
        val onRetry: () -> Unit = {
            connectBillingClient()
        }
        snackbar = Snackbar.make(
            binding.rootCordinate, getString(R.string.str_no_internet), Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(getString(R.string.str_retry)) {
                onRetry()
            }
            setBackgroundTint(ContextCompat.getColor(this@PurchaseActivity, R.color.black_q))
            setActionTextColor(ContextCompat.getColor(this@PurchaseActivity, R.color.color_snackbar_yellow))
            setTextColor(ContextCompat.getColor(this@PurchaseActivity, R.color.white_q))
        }
        // Without a network the snackbar is the only way to retry, apart from a later
        // NETWORK_EVENT.
        if(!NetworkUtils.isNetworkAvailable(this)) {
            snackbar?.show()
        } else {
            connectBillingClient()
        }
    }

    /**
     * Only NETWORK_EVENT is handled. When the network is available it reconnects, which re-queries
     * the products if the client is already ready; otherwise it shows the snackbar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(eventModel: EventModel?) {
        if (eventModel?.eventName == EventType.NETWORK_EVENT) {
            Log.d(tag, "onEventModel: NETWORK_EVENT")
            runOnUiThread {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    connectBillingClient()
                } else {
                    snackbar?.show()
                }
            }
        }
    }

    /**
     * Called for both queries. A "lifetime" item stores lifetimeDetails and starts the "sub.year"
     * query, whose callback comes back into this method. An empty list stores nothing, so the plan
     * rows keep ignoring taps.
     */
    fun handleProductDetails(details: MutableList<ProductDetails>){
        for(item in details){
            Log.d(tag, "updateUI: item $item")
            if(item.productId == "lifetime"){
                lifetimeDetails = item
                // The yearly subscription is queried once the lifetime product is known
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("sub.year")
                                .setProductType("subs")
                                .build()
                        )
                    )
                    .build()
                billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
                    handleProductDetails(productDetailsList)
                }
            }
            // PurchasePriceUpdater is posted with runOnUiThread so that it runs on the main
            // thread, whichever thread delivered the billing callback.
            if(item.productId == "sub.year"){
               yearDetails = item
                runOnUiThread {
                    PurchasePriceUpdater(this).run()
                }
            }
        }
    }

}
