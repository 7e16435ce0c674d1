package persistence

import app.splash.SplashCondition

/**
 * The splash's keep-on-screen condition: the splash screen holds no frame back, the launch
 * checks move on to the next screen as soon as they answer.
 */
object OsPermissionEvaluator {
    @JvmField
    val SPLASH_CONDITION: SplashCondition = object : SplashCondition {
        override fun isSplashActive(): Boolean = false
    }
}
