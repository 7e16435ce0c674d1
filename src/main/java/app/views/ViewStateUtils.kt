package app.views

import android.view.View

/**
 * Turns a control on or off; an off control is drawn faded.
 */
object ViewStateUtils {
    @JvmStatic
    fun enable(view: View) {
        view.isEnabled = true
        view.alpha = 1f
    }

    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
        view.alpha = 0.3f
    }
}
