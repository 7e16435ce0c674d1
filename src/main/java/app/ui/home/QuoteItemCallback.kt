package app.ui.home

import android.content.Intent
import android.os.SystemClock
import ads.AdLoader
import app.listener.ClickListenerAdapter
import billing.DialogHelper
import billing.GlobalState
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import org.greenrobot.eventbus.EventBus
import prefs.PrefsHelper

/**
 * A tap on a template of the home feed: paid and not pro opens the purchase screen; locked, not
 * pro and not unlocked asks to watch an ad first; otherwise the template downloads and the editor
 * opens.
 */
class QuoteItemCallback(private val fragment: HomeFragment) : ClickListenerAdapter() {
    override fun onItemClick(position: Int) {
        if (SystemClock.elapsedRealtime() - GlobalState.elapsedTime < 350) return
        GlobalState.elapsedTime = SystemClock.elapsedRealtime()
        val data = fragment.adapter.items.getOrNull(position) ?: return
        val activity = fragment.requireActivity()
        val isPro = PrefsHelper.get("is_pro_user", false)
        if (data.paid == 1 && !isPro) {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
        } else if (data.lock == 1 && !isPro && !PrefsHelper.get(data.name + data.id, false)) {
            if (NetworkUtils.isOnline(activity)) {
                DialogHelper.showUnlockDialog(activity, UnlockAction(fragment, data, position))
            }
        } else {
            fragment.downloadZip(data)
        }
    }

    /**
     * Shows the rewarded ad; the item is unlocked and downloaded after it, as the tag list does.
     */
    private class UnlockAction(
        private val fragment: HomeFragment,
        private val data: ContentResponse.Data,
        private val position: Int,
    ) : DialogHelper.DialogCallback(), AdLoader.RewardedAdListener {
        override fun onConfirm() {
            AdLoader(fragment.requireActivity()).showRewardedAd(this)
        }

        override fun onSuccess() = unlock()

        override fun onFailure() = unlock()

        private fun unlock() {
            EventBus.getDefault().post(EventModel(EventType.UPDATE_LIST, null, true))
            PrefsHelper.put(data.name + data.id, true)
            fragment.adapter.notifyItemChanged(position)
            fragment.downloadZip(data)
        }
    }
}
