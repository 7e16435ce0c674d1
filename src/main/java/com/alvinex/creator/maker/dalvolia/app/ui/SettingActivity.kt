/*
 * Shows the settings screen and keeps its purchase status text in step with Play Billing and the
 * stored preferences. onCreate inflates the binding, restores the list or grid mode, wires each
 * row to its own click listener and starts the review flow requests. It then connects a
 * BillingClient, queries subscription and in-app purchases off the main thread, and saves the
 * first purchase's token, product and time to PrefsHelper. refreshPurchaseInfo is the one place
 * that turns those preferences into text, so it runs after every such write. An EventBus
 * subscription, registered in onCreate and removed in onDestroy, refreshes the screen when another
 * screen reports a purchase.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks2.ActivityClickListener2
import app.callbacks2.DialogClickListener
import app.callbacks2.MenuClickListener
import app.callbacks2.MultiActionClickListener2
import app.callbacks2.OpenWebViewClickListener
import app.callbacks2.SettingOrMainClickListener
import app.callbacks2.ToolbarClickListener
import androidx.core.content.ContextCompat as ColorResources
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.utils.DalvoliaUtils
import com.alvinex.creator.maker.dalvolia.app.BuildConfig
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryActionListener
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryMenuListener
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryShareListener
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import app.databinding.SettingsBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import policy.PurchasePolicyListener
import prefs.PrefsHelper
import purchase.RestorePurchaseListener
import review.ReviewCompleteListener
import review.ReviewFailureListener
import review.ReviewSuccessListener
import spans.LinkTextBuilder
import spanunits.LinkClickSpan
import spanunits.LinkItem
import java.util.Calendar
import java.util.Date

class SettingActivity : BaseActivity(), PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }


    lateinit var manager: ReviewManager

    // The review manager of the "Rate us" row's review flow.
    @JvmField
    var reviewManager: ReviewManager? = null

    var purchasedItems = arrayListOf<Purchase>()

    lateinit var billingClient: BillingClient

    lateinit var binding: SettingsBaseBinding

    var tag = "SettingActivity"


    /**
     * true shows the list icon and label and false shows the grid ones; when needNotify is set, an
     * event is posted to the default bus, which onEventModel in this class ignores because it only
     * handles UPDATE_PURCHASE_STATUS.
     */
    fun setListViewType(isListView: Boolean, needNotify: Boolean) {
        if (isListView) {
            binding.ivSecond.setImageResource(R.drawable.ic_view_list_set)
            binding.txtViewType.text = getString(R.string.str_list)
        } else {
            binding.ivSecond.setImageResource(R.drawable.ic_view_grid_set)
            binding.txtViewType.text = getString(R.string.str_grid)
        }
        if (needNotify) EventBus.getDefault().post(EventModel(EventType.LIST_VIEW_TYPE, null, needUpdate = true))
    }

    /**
     * Picks one of three descriptions from the preferences: a renewal date for a "sub.year" pro
     * user, lifetime access for any other pro product, or the upgrade pitch for non-pro users; it
     * also rebuilds the link line.
     */
    fun refreshPurchaseInfo() {
        if (PrefsHelper.get("is_pro_user", false) as Boolean) {
            val purchaseType = PrefsHelper.get("purchased_product_type", "") as String
            if (purchaseType == "sub.year") {
                val calendar = Calendar.getInstance()
                // purchased_end_date holds the purchase time in milliseconds, so one year is added
                // to get the shown date; a time in year Y displays as the same day and month in
                // Y+1, and a missing key gives 0, so the text shows one year after the epoch.
                calendar.time= Date(PrefsHelper.get("purchased_end_date", 0L) as Long)
                calendar.add(Calendar.YEAR, 1)
                binding.txtTertiary.text =
                    getString(R.string.str_sub_end_desc) + " " + DateFormat.format(
                        "dd MMM yyyy",
                        calendar.time
                    )
            } else binding.txtTertiary.text = getString(R.string.str_lifetime_access_desc)
        } else binding.txtTertiary.text = getString(R.string.str_remove_watermark_unlock_all_resources)

        // Links are appended in order, so non-pro users see "Restore Purchase - Privacy Policy -
        // Purchase Policy" and pro users see only the last two; every span targets txtSecondary
        // and uses linkId "1".
        val linkStringBuilder = LinkTextBuilder().apply {
            if (PrefsHelper.get("is_pro_user", false) as Boolean == false) {
                addLink(LinkItem("Restore Purchase - ").apply {
                    clickSpan = LinkClickSpan(
                        binding.txtSecondary, RestorePurchaseListener(this@SettingActivity)
                    ).apply { linkId = "1" }
                    textColor = Color.BLACK
                })
            }
            addLink(LinkItem("Privacy Policy ").apply {
                clickSpan = LinkClickSpan(
                    binding.txtSecondary, OpenWebViewClickListener(this@SettingActivity)
                ).apply { linkId = "1" }
                textColor = Color.BLACK
            })

            addLink(LinkItem("- Purchase Policy").apply {
                clickSpan = LinkClickSpan(
                    binding.txtSecondary, PurchasePolicyListener(this@SettingActivity)
                ).apply { linkId = "1" }
                textColor = Color.BLACK
            })

        }

        // The text is rebuilt on each call, so the restore link goes away as soon as is_pro_user
        // turns true and refreshPurchaseInfo runs again.
        binding.txtSecondary.text = linkStringBuilder.build()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // A missing list_type key defaults to false, so the grid mode is shown; needNotify is
        // false so restoring the mode does not post an event.
        setListViewType(PrefsHelper.get("list_type", false) as Boolean, false)
        binding.txtQuaternary.text = "v1.2.3"
        binding.ivFirst.setOnClickListener(DialogClickListener(this, 1))

        // app_ver defaults to this build's own version code, so a missing key hides the row; only
        // a strictly greater stored value shows it, e.g. a stored 12 against a build of 11.
        if (PrefsHelper.get("app_ver", BuildConfig.VERSION_CODE) as Int > BuildConfig.VERSION_CODE) {
            binding.viewUpdateAvailable.visibility = View.VISIBLE
        } else binding.viewUpdateAvailable.visibility = View.GONE

        binding.viewShare.setOnClickListener(SettingOrMainClickListener(this, 0))
        binding.txtQuaternary.setOnClickListener(GalleryShareListener(this, 4))
        binding.viewQuoteView.setOnClickListener(GalleryMenuListener(this, 3))
        binding.viewFeedBack.setOnClickListener(GalleryActionListener(this, 1))
        binding.viewUpdateAvailable.setOnClickListener(ToolbarClickListener(this, 2))
        binding.viewRateUs.setOnClickListener(
            ActivityClickListener2(
                this, 3
            )
        )
        binding.viewOtherApp.setOnClickListener(MenuClickListener(this, 3))
        binding.llPurchaseBanner.setOnClickListener(MultiActionClickListener2(this, 4))


        // Any exception from creating the manager or requesting a flow is printed and swallowed,
        // so the billing setup below still runs.
        try {
            manager = ReviewManagerFactory.create(applicationContext ?: this)

            // Each listener is attached to its own review flow request
            val requestReviewFlow = manager.requestReviewFlow()
            requestReviewFlow.addOnSuccessListener(ReviewSuccessListener.INSTANCE)
            manager.requestReviewFlow().addOnFailureListener(ReviewFailureListener.INSTANCE)
            manager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this, 2))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Purchase updates from this client go to onPurchasesUpdated, whose body here is empty.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Query existing purchases in the background, then refresh the UI on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                        val queryPurchaseParams =
                            QueryPurchasesParams.newBuilder().setProductType("subs").build()
                        // queryPurchasesAsync here is the suspending extension, so the
                        // subscription query finishes before the in-app query starts.
                        val subsPurchases = billingClient.queryPurchasesAsync(
                            queryPurchaseParams
                        )
                        val inAppPurchases = billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                        )

                        launch(Dispatchers.Main) {
                            // With no purchases at all the preferences are left as they are, so a
                            // previously stored pro state still shows.
                            if (subsPurchases.purchasesList.isEmpty() && inAppPurchases.purchasesList.isEmpty()) {

                                refreshPurchaseInfo()
                            } else {
                                // Cleared first so that a repeated setup callback does not add the
                                // same purchases twice.
                                purchasedItems.clear()
                                purchasedItems.addAll(subsPurchases.purchasesList)
                                purchasedItems.addAll(inAppPurchases.purchasesList)
                                Log.d(
                                    tag, "onBillingSetupFinished: purchasedItem $purchasedItems"
                                )

                                // Only the first entry is stored, and subscriptions are added
                                // before in-app purchases, so with one "sub.year" subscription and
                                // one in-app purchase the subscription's token, product and time
                                // are kept.
                                PrefsHelper.put(
                                    "purchased_product_token",
                                    purchasedItems[0].purchaseToken
                                )
                                PrefsHelper.put(
                                    "purchased_product_type",
                                    purchasedItems[0].products[0]
                                )
                                // purchaseTime is saved under the end-date key;
                                // refreshPurchaseInfo adds the year when it shows a "sub.year"
                                // date.
                                PrefsHelper.put(
                                    "purchased_end_date",
                                    purchasedItems[0].purchaseTime
                                )
                                refreshPurchaseInfo()
                            }
                        }
                    } else {
                        refreshPurchaseInfo()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
        // Shows the stored status right away, before billing answers; the billing callback redraws
        // it after its query.
        refreshPurchaseInfo()
        // Registered only after the binding and views exist, since a delivered event, including a
        // sticky one, touches binding.llMain and the text views.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears every sticky event on the default bus, not only those aimed at this screen.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers on the UI thread, so the handler may touch views; null events and events
     * with needUpdate false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(eventModel: EventModel?) {
        if (eventModel != null) {
            if (eventModel.needUpdate) {
                when (eventModel.eventName) {
                    EventType.UPDATE_PURCHASE_STATUS -> {
                        // The snackbar shows only if the purchase has already been saved as pro,
                        // while the text refresh runs in both cases.
                        if (PrefsHelper.get("is_pro_user", false) as Boolean) {
                            val snack = Snackbar.make(
                                binding.llMain, getString(R.string.str_purchase_sucess_msg),
                                Snackbar.LENGTH_LONG
                            )
                            snack.setBackgroundTint(ColorResources.getColor(this, R.color.black_q))
                            snack.setActionTextColor(ColorResources.getColor(this, R.color.color_snackbar_yellow))
                            snack.setTextColor(ColorResources.getColor(this, R.color.white_q))
                            snack.show()
                        }
                        refreshPurchaseInfo()
                        // Clearing sticky events keeps the same purchase event from being replayed
                        // and showing the snackbar again.
                        EventBus.getDefault().removeAllStickyEvents()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_ID = 0
        const val DEFAULT_INDEX = 0

    }

    @JvmField var retryCount = 0

    /** The cached share-app image, or null when there is none. */
    fun getShareAppUri(): android.net.Uri? = DalvoliaUtils.getShareAppUri(this)
}
