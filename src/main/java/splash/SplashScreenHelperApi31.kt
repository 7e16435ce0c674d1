package splash

import android.app.Activity
import android.util.TypedValue
import app.splash.SplashScreenHelper

/**
 * The splash on API 31 and above: the platform draws the splash window from the theme, so only
 * the post-splash theme is applied; the first frame is held as on older versions.
 */
class SplashScreenHelperApi31(activity: Activity) : SplashScreenHelper(activity) {
    override fun applySplashTheme() {
        applyPostSplashTheme(activity.theme, TypedValue())
    }
}
