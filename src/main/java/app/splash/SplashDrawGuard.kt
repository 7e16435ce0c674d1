package app.splash

import android.view.View
import android.view.ViewTreeObserver

/**
 * Same pre-draw gate as SplashPreDrawListener, reading the condition from a SplashHelper owner.
 */
class SplashDrawGuard(val owner: SplashScreenHelper, val view: View) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Don't draw the frame while the splash is active
        if (owner.condition.isSplashActive()) {
            return false
        }

        // The splash is done: remove the pre-draw listener and let the frame draw.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
