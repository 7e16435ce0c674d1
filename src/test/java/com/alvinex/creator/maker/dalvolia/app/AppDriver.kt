package com.alvinex.creator.maker.dalvolia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers
import java.time.Duration

/**
 * Drives the app as a user's device would: the server replacements running, the launcher intent
 * from the manifest, and each activity the app starts brought up in turn.
 */
object AppDriver {
    fun startServers(): String = StubServers.start()

    /** Runs the main looper (and lets background work answer) until [done] or the timeout. */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Runs the main looper, its clock moving on, until [value] gives non-null, and returns it. */
    fun <T> await(timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        return value()!!
    }

    /** The intent the device's launcher sends: the manifest's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Starts [intent]'s activity, then each activity it starts, until one of [type] is up. */
    fun <T : Activity> launchUntil(type: Class<T>, intent: Intent = launcherIntent()): T {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = intent
        while (next != null) {
            val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, next).setup().get()
            if (type.isInstance(activity)) return type.cast(activity)!!
            waitFor { application.peekNextStartedActivity() != null || activity.isFinishing }
            next = application.nextStartedActivity
        }
        throw AssertionError("${type.simpleName} was not started")
    }

    /** The texts the user can see in [view]'s tree. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
