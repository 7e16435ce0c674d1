package screens

import android.os.SystemClock
import android.view.View
import app.dalvolia.ads.AppRater
import app.utils.DalvoliaUtils
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity

/**
 * The home screen's share-app icon: the share text and link with the cached share image.
 */
class ShareAppClickListener(private val activity: MainActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks that follow the previous one within 350 ms
        if (SystemClock.elapsedRealtime() - GlobalState.elapsedTime < 350) return
        GlobalState.elapsedTime = SystemClock.elapsedRealtime()
        AppRater.shareApp(activity, DalvoliaUtils.getShareAppUri(activity))
    }
}
