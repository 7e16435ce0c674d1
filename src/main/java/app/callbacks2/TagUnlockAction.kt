package app.callbacks2

import ads.AdLoader
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import org.greenrobot.eventbus.EventBus
import prefs.PrefsHelper

/**
 * Dialog callback that unlocks a tag item through an [AdLoader].
 *
 * Behaviour:
 *   - `onConfirm()` starts the [AdLoader]. Both of its outcomes:
 *       - post an `EventType.UPDATE_LIST` event with `(true)`,
 *       - set `PrefsHelper.put("$name$id", true)`,
 *       - post a list-refresh task on the UI thread,
 *       - start the tag zip download.
 */
internal class TagUnlockAction(
    private val activity: ContentTagDetailActivity,
    private val data: TagDetailResponse.Data,
    private val position: Int,
) : DialogHelper.DialogCallback() {

    override fun onConfirm() {
        AdLoader(activity).showRewardedAd(
            TagUnlockCallback(data, activity, position),
        )
    }

    /**
     * Ad callback that unlocks the item and downloads the tag zip on
     * success and on failure alike.
     */
    private class TagUnlockCallback(
        private val data: TagDetailResponse.Data,
        private val activity: ContentTagDetailActivity,
        private val position: Int,
    ) : AdLoader.RewardedAdListener {

        override fun onFailure() {
            EventBus.getDefault().post(EventModel(EventType.UPDATE_LIST, null, true))
            PrefsHelper.put(data.name + data.id, true)
            activity.runOnUiThread(ContentTagNotifyTask(activity, position))
            activity.downloadTagZip(data)
        }

        override fun onSuccess() {
            EventBus.getDefault().post(EventModel(EventType.UPDATE_LIST, null, true))
            PrefsHelper.put(data.name + data.id, true)
            activity.runOnUiThread(AdapterItemChangedTask(activity, position))
            activity.downloadTagZip(data)
        }
    }
}
