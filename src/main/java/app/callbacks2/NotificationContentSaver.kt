/*
 * Unlocks a notification's content item after the user confirms a dialog. Confirming shows a
 * rewarded ad through AdLoader. When the ad finishes, the item is marked in preferences and the
 * list is told to refresh. The action button is updated and the content zip download starts.
 */
package app.callbacks2

import ads.AdLoader
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.SingleContentRes
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import org.greenrobot.eventbus.EventBus
import prefs.PrefsHelper

class NotificationContentSaver(
    private val content: NotificationContent,
    private val data: SingleContentRes.Data
) :
    DialogHelper.DialogCallback() {
    override fun onConfirm() {
        AdLoader(content).showRewardedAd(ContentSaveCallback(data, content))
    }

    /**
     * Both outcomes run the same four steps, so the item is unlocked whether or not the ad reports
     * success.
     */
    private class ContentSaveCallback(
        private val data: SingleContentRes.Data,
        private val content: NotificationContent?
    ) : AdLoader.RewardedAdListener {
        override fun onSuccess() {
            // An UPDATE_LIST event is posted on the default EventBus so list subscribers refresh.
            EventBus.getDefault().post(EventModel(EventType.UPDATE_LIST, null, true))
            // The preference key is the name followed directly by the id, so name "Sunset" with id
            // 7 stores "Sunset7" as true.
            PrefsHelper.put(data.name + data.id, true)
            content!!.updateActionButton(data)
            content.downloadContentZip(data)
        }

        override fun onFailure() {
            EventBus.getDefault().post(EventModel(EventType.UPDATE_LIST, null, true))
            PrefsHelper.put(data.name + data.id, true)
            content!!.updateActionButton(data)
            content.downloadContentZip(data)
        }
    }
}
