package app.splash

/**
 * Polled from a pre-draw listener; returning true holds back the activity's first frame.
 */
interface SplashCondition {

    /**
     * Whether the splash is active or not. If active, the splash
     * will remain on-screen. If inactive, the splash will
     * disappear.
     *
     * This condition is checked when the content of the
     * target activity is about to be drawn.
     */
    fun isSplashActive(): Boolean
}
