/*
 * Keeps an activity's splash screen up until a condition clears, and switches the activity to its
 * post-splash theme. The condition starts as SplashStrategy.DISABLED, which never holds the
 * splash. deferSplash swaps in OsPermissionEvaluator.SPLASH_CONDITION and installs a
 * SplashPreDrawListener on the content view, which reads the condition before every frame.
 * applySplashTheme resolves the splash attributes into one shared TypedValue and ends by calling
 * applyPostSplashTheme.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.alvinex.creator.maker.dalvolia.app.R
import persistence.OsPermissionEvaluator

open class SplashScreenHelper(val activity: Activity) {

    var condition: SplashCondition = SplashStrategy.DISABLED

    open fun applySplashTheme() {
        
        val typedValue = TypedValue()
        val currentTheme = activity.theme
        currentTheme.resolveAttribute(
            R.attr.`windowSplashScreenBackground`, typedValue, true
        )
        val iconExists = 
            currentTheme.resolveAttribute(
                R.attr.`windowSplashScreenAnimatedIcon`, typedValue, true
            )
        if (iconExists) {
            currentTheme.getDrawable(typedValue.resourceId)
        }
        currentTheme.resolveAttribute(
            R.attr.`splashScreenIconSize`, typedValue, true
        )
        applyPostSplashTheme(currentTheme, typedValue)
    }

    open fun deferSplash() {
        
        condition = OsPermissionEvaluator.SPLASH_CONDITION
        val contentView: View = activity.findViewById(android.R.id.content)
        val preDrawListener = SplashPreDrawListener(this, contentView)
        contentView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        
        if (currentTheme.resolveAttribute(
                R.attr.`postSplashScreenTheme`, typedValue, true
            )
        ) {
            val postSplashScreenTheme = typedValue.resourceId
            // A resourceId of 0 means the attribute resolved to no theme resource, so the current
            // theme is kept.
            if (postSplashScreenTheme != 0) {
                activity.setTheme(postSplashScreenTheme)
            }
        }
    }
}
