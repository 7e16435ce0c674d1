package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.alvinex.creator.maker.dalvolia.app.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import prefs.PrefsHelper

/**
 * The app's ads: banners, the ad after a save and the rewarded ad that unlocks an item. Pro users
 * get none of them; when no ad can be shown, the caller's own path goes on at once.
 */
class AdLoader(private val activity: Activity) {

    /** Called once the post-save ad is over (or was not shown). */
    interface ShareDialogCallback {
        fun onShareFinished() {}
        fun onAdClosed() {}
    }

    interface RewardedAdListener {
        fun onSuccess()
        fun onFailure()
    }

    private val isPro: Boolean get() = PrefsHelper.get("is_pro_user", false)

    /** A banner in [container]; the container is hidden while it holds no ad. */
    fun loadBanner(adUnitId: String, container: ViewGroup) {
        if (isPro) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        })
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadBannerAd(adUnitId: String, container: ViewGroup) = loadBanner(adUnitId, container)

    /** The post-save ad; [callback] hears onShareFinished when it is over. */
    fun showShareDialog(callback: ShareDialogCallback) = showInterstitial { callback.onShareFinished() }

    /** The post-save ad; [callback] hears onAdClosed when it is over. */
    fun show(callback: ShareDialogCallback) = showInterstitial { callback.onAdClosed() }

    private fun showInterstitial(done: () -> Unit) {
        if (isPro) {
            done()
            return
        }
        InterstitialAd.load(
            activity,
            activity.getString(R.string.admob_app_interstitial_ad_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() = done()
                        override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) = done()
                    })
                    ad.show(activity)
                }

                override fun onAdFailedToLoad(error: LoadAdError) = done()
            })
    }

    /**
     * The rewarded ad: [listener] hears onSuccess once the reward is earned and onFailure when the
     * ad can't be shown or is closed early.
     */
    fun showRewardedAd(listener: RewardedAdListener) {
        if (isPro) {
            listener.onSuccess()
            return
        }
        RewardedAd.load(
            activity,
            activity.getString(R.string.admob_app_rewarded_ad_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    var earned = false
                    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() =
                            if (earned) listener.onSuccess() else listener.onFailure()

                        override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) =
                            listener.onFailure()
                    })
                    ad.show(activity) { earned = true }
                }

                override fun onAdFailedToLoad(error: LoadAdError) = listener.onFailure()
            })
    }
}
