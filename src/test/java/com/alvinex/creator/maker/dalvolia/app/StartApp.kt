package com.alvinex.creator.maker.dalvolia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README: tools/start.sh): the server replacements, then the launcher intent,
 * run until the home screen has the server's content; prints what the screen shows and saves a
 * screenshot to target/start-screenshot.png where Robolectric's native graphics can draw one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("Servers: " + AppDriver.startServers())
        val main = AppDriver.launchUntil(MainActivity::class.java)
        val root = main.window.decorView
        AppDriver.waitFor { AppDriver.visibleTexts(root).isNotEmpty() && !main.isFinishing }
        AppDriver.waitFor(3_000) { false }
        println("Screen: ${main.javaClass.simpleName}")
        AppDriver.visibleTexts(root).forEach { println("  $it") }
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screenshot.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No screenshot: $e")
        }
    }
}
