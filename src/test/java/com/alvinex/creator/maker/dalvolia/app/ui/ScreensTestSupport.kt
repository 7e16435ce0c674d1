package com.alvinex.creator.maker.dalvolia.app.ui

import android.os.Looper
import billing.GlobalState
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers
import java.time.Duration

/**
 * What the screen tests share: the local servers and a wait for work done on other threads.
 */
object ScreensTestSupport {
    fun startServers() {
        StubServers.start()
    }

    /** Lets the next tap through the app's 350 ms double-tap guard. */
    fun allowTap() {
        GlobalState.elapsedTime = 0
        GlobalState.lastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Runs the main looper until [done] holds; the app's requests answer on other threads. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }
}
