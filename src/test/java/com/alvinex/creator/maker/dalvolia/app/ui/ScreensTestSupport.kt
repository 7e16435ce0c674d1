package com.alvinex.creator.maker.dalvolia.app.ui

import android.os.Looper
import billing.GlobalState
import org.robolectric.Shadows.shadowOf
import java.time.Duration

object ScreensTestSupport {
    /**
     * For screens with endless animations: with ShadowChoreographer paused, frames (and layout
     * passes) come only as the clock moves, so this moves it a frame at a time until [done].
     */
    fun waitFrames(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Lets the next tap through the app's 350 ms double-tap guard. */
    fun allowTap() {
        GlobalState.elapsedTime = 0
        GlobalState.lastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
