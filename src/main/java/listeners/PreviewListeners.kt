package listeners

import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.dalvolia.ads.AppRater
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity

/**
 * The preview's WhatsApp button: the saved image goes to WhatsApp.
 */
class WaShareClickListener(private val activity: PreviewScreen, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Shares at most once per 350 ms, like the other share buttons.
        if (SystemClock.elapsedRealtime() - GlobalState.lastClickTime < 350) return
        GlobalState.lastClickTime = SystemClock.elapsedRealtime()
        AppRater.shareToWhatsApp(activity, activity.savedPath, activity.binding.root)
    }
}

/**
 * "Remove watermark" opens the purchase screen.
 */
class RemoveWaterMarkClickListener(private val activity: PreviewScreen, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PurchaseActivity::class.java))
    }
}

/**
 * The preview's home button: back to the home screen, closing the screens above it.
 */
class HomeClickListener(private val activity: PreviewScreen, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
