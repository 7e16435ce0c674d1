package share

import android.app.Activity
import app.dalvolia.ads.AppRater

object ShareHelper {
    /**
     * The share sheet for a saved quote's file.
     */
    fun shareFile(activity: Activity, path: String) = AppRater.shareImage(activity, path)
}
