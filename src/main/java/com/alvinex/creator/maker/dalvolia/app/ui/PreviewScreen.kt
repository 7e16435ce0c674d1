/*
 * Shows the image saved at the path passed in the launching intent, wires the share, back, home
 * and watermark buttons, and shows a banner ad unless the user is pro. When online, it reports
 * downloads of the quote, font and background used, by their ids from the intent, on an IO
 * coroutine. On enough connected openings it also sends the device and location details to the
 * server. An EventBus subscription, registered in onCreate and removed in onDestroy, refreshes the
 * ad and watermark state when a purchase finishes. A looping slide animation runs on the shimmer
 * view for as long as the screen is shown.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import ads.AdLoader
import billing.NetworkUtils
import app.callbacks2.ActivityClickListener
import callbacks2.BackClickListener
import app.callbacks2.HiltInjectedBaseActivity
import app.callbacks2.MultiClickListener
import app.callbacks2.PreviewClickListener
import utils.getLanguageCode
import utils.getLanguageName
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.databinding.ActivityPreviewScreenBinding
import com.alvinex.creator.maker.dalvolia.app.network.RequestBuilder
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import app.utils.DalvoliaUtils
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.HomeClickListener
import listeners.RemoveWaterMarkClickListener
import listeners.WaShareClickListener
import math.MathUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import prefs.PrefsHelper
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Every extra read in onCreate falls back to an empty string, so a launch without extras shows no
 * image and makes no download calls.
 */
@AndroidEntryPoint
class PreviewScreen : HiltInjectedBaseActivity() {

    /**
     * Assigned first in onCreate; every view access below, including the event handler, relies on
     * it already being inflated.
     */
    lateinit var binding: ActivityPreviewScreenBinding

    /**
     * Stays empty when no "saved_path" extra is given, which skips the Glide load.
     */
    var savedPath: String = ""

    /**
     * An empty id means the matching download call in onCreate is skipped.
     */
    private var quotId: String = "";
    private var fontId: String = "";
    private var bgId: String = "";

    /**
     * Field-injected by Hilt during super.onCreate, so it can be used from onCreate onward.
     */
    @Inject
    lateinit var apiRepository: ApiRepository

    companion object {
        /**
         * Fallback for reading the "IS_USER_DATA_COUNT" preference when it has never been written,
         * so the first connected opening stores 1.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Loads a new slide animation on each call and makes the view visible before starting it. Any
     * failure, such as a missing animation resource, is printed and swallowed, so the screen keeps
     * working without the animation.
     */
    fun slideInView(activity: Activity, container: View) {
        try {

            val slideInAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_right)
            // The listener calls back into this method when the animation ends, which restarts it
            // and keeps it running until the view is detached.
            slideInAnimation.setAnimationListener(SlideAnimationListener(container, this, activity))
            container.visibility = View.VISIBLE
            container.startAnimation(slideInAnimation)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each restart creates a new instance, because slideInView builds a fresh animation and
     * listener every time.
     */
    class SlideAnimationListener(
        private val container: View,
        private val previewActivity: PreviewScreen,
        private val activity: Activity
    ) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            // Animation started
        }

        /**
         * Sets visibility again before restarting, in case something hid the container while the
         * animation ran.
         */
        override fun onAnimationEnd(animation: Animation) {
            container.visibility = View.VISIBLE
            previewActivity.slideInView(activity, container)
        }

        override fun onAnimationRepeat(animation: Animation) {
            // Animation repeated
        }
    }

    /**
     * Reads the pro flag on every call instead of caching it. This lets the purchase event handler
     * reuse it to reflect a new purchase at once.
     */
    fun updateAdVisibility() {
        if (PrefsHelper.get("is_pro_user", false)) {
            // INVISIBLE keeps the watermark button's space in the layout, while GONE collapses the
            // ad container.
            binding.llRemoveWaterMark.visibility = View.INVISIBLE
            binding.adView.visibility = View.GONE
            // Detaches any banner already loaded into the container, so a user who turns pro
            // mid-screen no longer holds a live ad.
            binding.adView.removeAllViews()
        } else {
            binding.adView.visibility = View.VISIBLE
            binding.llRemoveWaterMark.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each `?: ""` covers a null extras bundle, and the default covers a missing key.
        savedPath = intent.extras?.getString("saved_path", "") ?: ""
        quotId = intent.extras?.getString("QUOT_ID", "") ?: ""
        fontId = intent.extras?.getString("FONT_ID", "") ?: ""
        bgId = intent.extras?.getString("BG_ID", "") ?: ""

        if (savedPath.isNotEmpty()) {
            Glide.with(this)
                .load(File(savedPath))
                .into(binding.ivSavedImage)

        }

        // The numeric second arguments are passed through to each listener as they stand.
        binding.ivBack.setOnClickListener(
            BackClickListener(
                this,
                2
            )
        )

        // Share button
        binding.ivFbShare.setOnClickListener(
            MultiClickListener(
                this,
                2
            )
        )

        // Share on Instagram
        binding.ivInstaShare.setOnClickListener(
            PreviewClickListener(
                this,
                1
            )
        )

        binding.ivWaShare.setOnClickListener(
            WaShareClickListener(
                this,
                2
            )
        )

        binding.llRemoveWaterMark.setOnClickListener(
            RemoveWaterMarkClickListener(
                this,
                1
            )
        )
        binding.ivHome.setOnClickListener(
            HomeClickListener(
                this,
                1
            )
        )

        binding.ivShare.setOnClickListener(
            ActivityClickListener(
                this,
                1
            )
        )


        // Posted before this activity registers, so this screen never receives its own
        // UPDATE_MY_QUOTES event; only subscribers already registered do.
        EventBus.getDefault()
            .post(EventModel(EventType.UPDATE_MY_QUOTES, null, true))
        // Paired with unregister in onDestroy. Registering twice would make EventBus throw, and
        // onCreate runs once per instance.
        EventBus.getDefault().register(this)

        if (NetworkUtils.isConnected(this)) {

            // The three calls run one after another on the IO dispatcher, in this order.
            // lifecycleScope cancels any still pending when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                if (quotId.isNotEmpty()) {
                    apiRepository.hitDownloadQuoteApi(quotId)
                }

                if (fontId.isNotEmpty()) {
                    apiRepository.hitDownloadFontApi(fontId)
                }

                if (bgId.isNotEmpty()) {
                    apiRepository.hitDownloadBackgroundsApi(bgId)
                }
            }

        }
        // Runs even when offline, so a pro user never sees the ad area or watermark button.
        updateAdVisibility()
        // Checked separately from updateAdVisibility: an offline non-pro user sees an empty ad
        // container with no load attempt.
        if (NetworkUtils.isConnected(this) && !PrefsHelper.get("is_pro_user", false)) {
            AdLoader(this).loadBannerAd(
                getString(R.string.admob_app_banner_after_save_ad_id),
                binding.adView
            )
        }

        // Counts openings of this screen made while connected. The device details are sent once
        // the count reaches 4, on each connected opening from the fourth until a send succeeds.
        if (NetworkUtils.isConnected(this)) {
            // Read-then-write with no locking. It is safe here only because onCreate runs on the
            // main thread, and the reset below is also posted to Main.
            PrefsHelper.put(
                "IS_USER_DATA_COUNT",
                PrefsHelper.get("IS_USER_DATA_COUNT", DEFAULT_ZERO) + 1
            )
            // Send the device and user details once the counter reaches 4
            if (PrefsHelper.get("IS_USER_DATA_COUNT", DEFAULT_ZERO) >= 4) {
                try {
                    // Computed before anything else. If it throws, the outer catch skips the whole
                    // send, but the counter stays incremented, so the next connected opening tries
                    // again.
                    var data_size = DalvoliaUtils.getFilesSizeMb(this).toString()
                    var user_data: JSONObject?
                    user_data = JSONObject()
                    // params and user_data carry the same keys and values. Only params is sent to
                    // the server, while user_data is kept locally as JSON.
                    val params = java.util.HashMap<String, String>()
                    params["token"] = RequestBuilder.show()

                    // The same value is written to "unique_token" again further down, so the key
                    // ends up set once with that value.
                    var uniqueTokken = PrefsHelper.get("android_device_token", "")
                    params["unique_token"] =
                        uniqueTokken

                    params["country_code"] =
                        PrefsHelper.get("COUNTRY_CODE", "").uppercase(Locale.getDefault())
                    user_data!!.put(
                        "country_code",
                        PrefsHelper.get("COUNTRY_CODE", "").uppercase(Locale.getDefault())
                    )

                    params["country_name"] =
                        PrefsHelper.get("COUNTRY_NAME", "")

                    user_data.put(
                        "country_name",
                        PrefsHelper.get("COUNTRY_NAME", "")!!
                    )

                    params["state_code"] =
                        PrefsHelper.get("STATE_CODE", "").uppercase(Locale.getDefault())
                    user_data!!.put(
                        "state_code",
                        PrefsHelper.get("STATE_CODE", "").uppercase(Locale.getDefault())
                    )

                    params["state_name"] =
                        PrefsHelper.get("STATE_NAME", "")
                    user_data!!.put(
                        "state_name",
                        PrefsHelper.get("STATE_NAME", "")
                    )

                    params["city_name"] =
                        PrefsHelper.get("CITY_NAME", "")
                    user_data!!.put(
                        "city_name",
                        PrefsHelper.get("CITY_NAME", "")
                    )

                    //Version part
                    val currentVersion = "1.2.3 (15)"
                    params["app_version"] =
                        currentVersion
                    user_data!!.put(
                        "app_version",
                        currentVersion
                    )

                    //OS VERSION
                    val os_version: String = Build.VERSION.RELEASE
                    params["os_version"] =
                        os_version
                    user_data!!.put(
                        "os_version",
                        os_version
                    )


                    //BRAND
                    val brand: String = Build.BRAND
                    params["brand"] =
                        brand
                    user_data!!.put(
                        "brand",
                        brand
                    )

                    //Manufacturer
                    val manufacturer: String = Build.MANUFACTURER
                    params["manufacturer"] =
                        manufacturer
                    user_data!!.put(
                        "manufacturer",
                        manufacturer
                    )
                    //Model
                    val model: String = Build.MODEL
                    params["model"] =
                        model
                    user_data!!.put(
                        "model",
                        model
                    )
                    //DATA SIZE
                    params["data_size"] =
                        data_size
                    user_data!!.put(
                        "data_size",
                        data_size
                    )
                    //onesignal player id
                    params["onesignal_player_id"] =
                        QuotesApplication.instance!!.getOneSignalPlayerId()
                    user_data.put(
                        "onesignal_player_id",
                        QuotesApplication.instance!!.getOneSignalPlayerId()
                    )
                    params["language_name"] =
                        getLanguageName()
                    user_data.put(
                        "language_name",
                        getLanguageName()
                    )
                    params["language_code"] =
                        getLanguageCode()
                    user_data.put(
                        "language_code",
                        getLanguageCode()
                    )
                    params["app_language_name"] =
                        ""
                    user_data.put(
                        "app_language_name",
                        ""
                    )
                    params["app_language_code"] =
                        ""
                    user_data.put(
                        "app_language_code",
                        ""
                    )

                    params["sdk_version"] =
                        Build.VERSION.SDK_INT.toString()
                    user_data.put(
                        "sdk_version",
                        Build.VERSION.SDK_INT.toString()
                    )

                    params["unique_token"] =
                        PrefsHelper.get("android_device_token", "")
                    user_data.put(
                        "unique_token",
                        PrefsHelper.get("android_device_token", "")
                    )
                    // Has its own catch, so a failure reading the display or memory only drops
                    // resolution, ram and free_memory; all the fields set earlier and the pro flag
                    // are still sent.
                    try {
                        //Resolution
                        val windowManager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val display: Display? = windowManager.getDefaultDisplay()
                        val size = DisplayMetrics()
                        display!!.getMetrics(size)
                        val width = size.widthPixels
                        val height = size.heightPixels
                        // Sent as width and height in pixels joined by an asterisk. A 1080 by 2340
                        // display gives "1080*2340".
                        params["resolution"] =
                            """$width*$height"""
                        user_data.put(
                            "resolution",
                            """$width*$height"""
                        )
                        // General Info RAM
                        val memoryInfo = ActivityManager.MemoryInfo()
                        val activityManager =
                            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        activityManager.getMemoryInfo(memoryInfo)
                        // 1048576 is 1024 × 1024, so bytes become MiB. For example, a totalMem of
                        // 4294967296 bytes gives 4096.0 before rounding.
                        val availableMegs = memoryInfo.availMem / 1048576.0
                        val totalMegs = memoryInfo.totalMem / 1048576.0
                        params["ram"] =
                            MathUtils.round(totalMegs).toString()
                        user_data.put(
                            "ram",
                            MathUtils.round(totalMegs).toString()
                        )
                        // Free Memory
                        params["free_memory"] =
                            MathUtils.round(availableMegs).toString()
                        user_data.put(
                            "free_memory",
                            MathUtils.round(availableMegs).toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reflects the pro state at the moment of sending; a later purchase is not
                    // reported until the next send.
                    if (PrefsHelper.get("is_pro_user", false)) {
                        params["pro"] = "1"
                        user_data.put("pro", "1")
                    } else {
                        params["pro"] = "0"
                        user_data.put("pro", "0")
                    }

                    // Saved before the network call, so the stored JSON is updated even when the
                    // upload fails.
                    PrefsHelper.put(
                        "USER_DETAILS_JSON",
                        user_data.toString()
                    )

                    // Launched after the synchronous building finishes, so the outer catch does
                    // not cover exceptions thrown inside this coroutine.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val response = apiRepository.updateUserData(params)
                        // "user_sync" is set on any successful response, but the counter is reset
                        // only when the body is non-empty.
                        if (response.isSuccess) {
                            val data = response.getOrThrow()
                            PrefsHelper.put("user_sync", 1)

                            // Setting the counter to -1 restarts the cycle: the next five
                            // connected openings store 0, 1, 2, 3 and 4, and the details are sent
                            // again on the fifth.
                            if (data.string().isNotEmpty()) {
                                launch(Dispatchers.Main) {
                                    PrefsHelper.put(
                                        "IS_USER_DATA_COUNT",
                                        -1
                                    );
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        // Started last, after the views it uses have been bound. It keeps restarting itself
        // through SlideAnimationListener.
        slideInView(this, binding.imgShimmer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the Snackbar and the visibility changes can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(response: EventModel?) {
        if (response != null) {
            // Ignores every other event type, and also purchase events whose needUpdate is false.
            if (response.needUpdate && response.eventName === EventType.UPDATE_PURCHASE_STATUS) {
                // The success message appears only if the purchase actually set the pro flag. The
                // visibility refresh below runs either way.
                if (PrefsHelper.get("is_pro_user", false)) {
                    val snackbar =
                        Snackbar.make(
                            binding.llMain,
                            getString(R.string.str_purchase_sucess_msg),
                            Snackbar.LENGTH_LONG
                        )
                    snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.black_q))
                    snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_snackbar_yellow))
                    snackbar.setTextColor(ContextCompat.getColor(this, R.color.white_q))
                    snackbar.show()
                }
                updateAdVisibility()
            }
        }
    }
}
