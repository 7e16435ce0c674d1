package app.callbacks2

import ads.AdLoader
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.SingleContentRes
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent
import com.alvinex.creator.maker.dalvolia.app.utils.EventType

class NotificationContentSaver(
    private val content: NotificationContent,
    private val data: SingleContentRes.Data
) :
    DialogHelper.DialogCallback() {
    override fun onConfirm() {
        AdLoader(content).show(ContentSaveCallback(data, content))
    }

    private class ContentSaveCallback(
        private val data: SingleContentRes.Data,
        private val content: NotificationContent?
    ) : AdLoader.RewardedAdListener {
        override fun onSuccess() {
            vc.b_2.b().g(EventModel(EventType.UPDATE_LIST, null, true))
            q9.e_2.b(data.name + data.id, true)
            content!!.updateActionButton(data)
            content.downloadContentZip(data)
        }

        override fun onFailure() {
            vc.b_2.b().g(EventModel(EventType.UPDATE_LIST, null, true))
            q9.e_2.b(data.name + data.id, true)
            content!!.updateActionButton(data)
            content.downloadContentZip(data)
        }
    }
}
