/*
 * Shared set-up for the editor tests, all run through Robolectric's main looper. offline clears
 * the active network; png and template write solid-colour pictures and a 1080×1080 template.json
 * into app storage. open resets the click clock, builds EditAreaActivity through setup and idles.
 * waitFor and idle pump the looper while Glide works on its own threads. cleanUp must run after
 * each test because GlobalState's selection and clocks are static.
 */
package com.alvinex.creator.maker.dalvolia.app.editor

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Helpers of the editor tests: a template folder, offline mode, waiting for Glide. */
object EditorTestSupport {

    val context: Context get() = RuntimeEnvironment.getApplication()

    fun offline() {
        // A null active network info makes connectivity checks report no network for the rest of
        // the test.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    fun png(file: File, color: Int, width: Int = 40, height: Int = 40): File {
        // Creates any missing folders, so callers can pass paths such as bg/sea.png.
        file.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A template folder: template.json with the given elements, and the pictures it names. */
    fun template(name: String, elements: String, pictures: Map<String, Int> = emptyMap()): File {
        val folder = File(context.filesDir, "Dalvolia/Resources/$name")
        folder.mkdirs()
        // Sizes are written as doubles, e.g. 1080.0, as element writes its x.0 fields.
        File(folder, "template.json").writeText("""{"w": 1080.0, "h": 1080.0, "data": [$elements]}""")
        pictures.forEach { (picture, color) -> png(File(folder, "$picture.png"), color) }
        return folder
    }

    /**
     * Every field is filled, with empty strings for an unused image, colour and text; x, y, w and
     * h default to a 400×200 box at (100, 100).
     */
    fun element(ele: String, img: String = "", clr: String = "", txt: String = "", x: Int = 100, y: Int = 100, w: Int = 400, h: Int = 200) =
        """{"ele": "$ele", "idx": 0, "lck": 0, "x": $x.0, "y": $y.0, "w": $w.0, "h": $h.0, "img": "$img", "clr": "$clr",
           "agl": 0.0, "opa": 100.0, "txt": "$txt", "fnt": "", "lh": 0.0, "ls": 0.0, "fs": 60.0, "aln": 1.0, "mskimg": ""}"""

    /** The listeners' 350 ms click debounce reads GlobalState.elapsedTime against this clock. */
    fun resetClock() {
        billing.GlobalState.elapsedTime = 0
        // Moving the clock on by a second puts later clicks outside the 350 ms window of any
        // earlier click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** The selection and the debounce clocks are static: they are cleared after each test. */
    fun cleanUp() {
        billing.GlobalState.reset()
        billing.GlobalState.elapsedTime = 0
        billing.GlobalState.lastClickTime = 0
    }

    fun open(intent: Intent): EditAreaActivity {
        // Reset first, so the first click in the new editor is not swallowed by the debounce.
        resetClock()
        val activity = Robolectric.buildActivity(EditAreaActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    fun openTemplate(folder: File): EditAreaActivity =
        open(Intent(context, EditAreaActivity::class.java).putExtra("path", folder.path).putExtra("id", "7"))

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (pictures load on Glide's threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // Unlike a plain loop, a timeout here throws instead of returning.
        throw AssertionError("condition not met")
    }

    inline fun <reified T : View> children(group: ViewGroup): List<T> =
        (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<T>()

    val RED = Color.RED
}
