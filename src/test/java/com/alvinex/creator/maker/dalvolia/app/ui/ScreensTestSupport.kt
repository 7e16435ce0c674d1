package com.alvinex.creator.maker.dalvolia.app.ui

import android.os.Looper
import billing.GlobalState
import org.robolectric.Shadows.shadowOf
import java.time.Duration

object ScreensTestSupport {
    /** Lets the next tap through the app's 350 ms double-tap guard. */
    fun allowTap() {
        GlobalState.elapsedTime = 0
        GlobalState.lastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
