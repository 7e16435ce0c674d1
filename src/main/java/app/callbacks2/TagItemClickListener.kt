package app.callbacks2

import android.content.Intent
import android.os.SystemClock
import billing.DialogHelper
import billing.GlobalState
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import app.listener.ClickListenerAdapter
import prefs.PrefsHelper

/**
 * Click listener for tag detail list items.
 *
 * Behaviour:
 *   - 350 ms click throttle against [GlobalState.elapsedTime].
 *   - Paid item (`paid == 1`) and not pro → launch [PurchaseActivity].
 *   - Locked item (`lock == 1`) and not pro:
 *       - already unlocked (`name+id` pref) → start download.
 *       - online → show the unlock dialog.
 *       - offline → nothing happens.
 *   - Otherwise → start download.
 */
internal class TagItemClickListener(
    private val activity: ContentTagDetailActivity,
) : ClickListenerAdapter() {

    override fun onItemClick(data: TagDetailResponse.Data?, position: Int) {
        val currentTimeMillis = SystemClock.elapsedRealtime()
        if (currentTimeMillis - GlobalState.elapsedTime < 350) return
        GlobalState.elapsedTime = SystemClock.elapsedRealtime()
        data!!
        if (data.paid == 1 && !PrefsHelper.get("is_pro_user", false)) {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
            return
        }
        if (data.lock == 1 && !PrefsHelper.get("is_pro_user", false)) {
            if (PrefsHelper.get<Boolean>(data.name + data.id, false)) {
                activity.downloadTagZip(data)
            } else if (NetworkUtils.instance.isOnline(activity)) {
                DialogHelper.instance.showTwoActionDialog(
                    activity,
                    TagUnlockAction(activity, data, position),
                )
            }
        } else {
            activity.downloadTagZip(data)
        }
    }
}
