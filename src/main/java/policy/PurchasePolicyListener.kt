package policy

import android.app.Activity
import android.content.Intent
import app.dialogs.ClickCallback
import com.alvinex.creator.maker.dalvolia.app.ui.WebViewActivity

/**
 * The "Purchase Policy" link: the purchase policy page (WebViewActivity type 2).
 */
class PurchasePolicyListener(private val activity: Activity) : ClickCallback {
    override fun onClick() {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("type", 2)
        intent.putExtra("url", "")
        activity.startActivity(intent)
    }
}
