package app.splash

import android.view.View
import android.view.ViewTreeObserver
import java.util.Objects

class SplashPreDrawListener(val owner: SplashScreenHelper, val view: View) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Returning false cancels this frame, and the check runs again before the next draw. The
     * condition is polled until it turns false.
     */
    override fun onPreDraw(): Boolean {
        // Don't draw the frame while the splash is active
        if (owner.condition.isSplashActive()) {
            return false
        }

        // The splash is done: remove the pre-draw listener and let the frame draw.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        
        Objects.requireNonNull(owner)
        
        return true
    }
}
