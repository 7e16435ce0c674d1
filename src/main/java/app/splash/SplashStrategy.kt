/*
 * One stateless class implements five separate callbacks: a splash condition that never holds the
 * splash, a cursor blob joiner, an activity-result handler that writes edited text into the
 * current sticker view, a JSON reader for BinaryImage entries, and a target-SDK lookup. The class
 * has no fields, so the companion instances behave identically and differ only in name. Each
 * method casts its Any? argument to the type its role expects, so an argument of the wrong type
 * throws ClassCastException.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.editor.TextStickerView
import components.VersionComponent
import model.BinaryImage
import kotlin.text.Charsets
import persistence.EventStore
import reports.ReportJsonParser
import state.EditorState
import kotlin.math.roundToInt
import java.nio.charset.Charset
import java.util.Objects

class SplashStrategy :
    SplashCondition,
    EventStore.Function<Any?, Any?>,
    VersionComponent.Extractor<Any?>,
    ReportJsonParser.ObjectParser<Any?>,
    ActivityResultCallback<Any?> {

    /**
     * Because this always returns false, a SplashScreenHelper that uses this condition lets frames
     * draw at once.
     */
    override fun isSplashActive(): Boolean {
        return false
    }

    // Joins the blob in the first column of every row into one byte array
    override fun readBlobs(o: Any?): Any? {
        val cursor = o as Cursor
        
        val blobs = mutableListOf<ByteArray>()
        var totalLength = 0
        
        // Iteration starts from the cursor's current position, so rows before that position are
        // not read.
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            blobs.add(blob)
            totalLength += blob.size
        }
        
        // The method works in two passes: it collects the blobs and their total length, then
        // copies each blob at a running offset. For example, blobs of 3 and 5 bytes give an 8-byte
        // array with the second blob starting at offset 3. With no rows the result is an empty
        // array.
        val seg = ByteArray(totalLength)
        var lastCopied = 0
        blobs.forEach { k ->
            System.arraycopy(k, 0, seg, lastCopied, k.size)
            lastCopied += k.size
        }
        
        return seg
    }

    // Applies the text returned by the editor to the current text view
    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            val result2: String? = result.data!!.getStringExtra("result")
            result.data!!.getStringExtra("position")
            // A blank result leaves the sticker untouched.
            if (!result2.equals("", false)) {
                val textView = EditorState.currentTextView
                if (textView != null) {
                    // The width is taken before the text changes so that the new text measurement
                    // can be compared with the old size.
                    val widthStickerView: Int = textView.layoutParams.width
                    EditorState.currentTextView!!.textEdited = true
                    val stickerView: TextStickerView = EditorState.currentTextView!!
                    stickerView.currentText = result2
                    EditorState.currentTextView!!.setText(result2)
                    EditorState.currentTextView!!.showEdges()
                    EditorState.currentTextView!!.refresh(true)
                    val measureString: Float = EditorState.currentTextView!!.measureTextWidths(result2)
                    // The view only shrinks. Its new width is the measured text plus twice the
                    // main view's left margin and twice textPadding. For example, a measurement of
                    // 120.4 with margin 8 and padding 10 gives 120 + 16 + 20 = 156. Text measured
                    // at or above the old width keeps the old width.
                    if (measureString < widthStickerView) {
                        val mainView = EditorState.currentTextView!!.mainView!!
                        EditorState.currentTextView!!.layoutParams.width = measureString.roundToInt() + (
                            (mainView.layoutParams as FrameLayout.LayoutParams).leftMargin * 2 + (EditorState.currentTextView!!.textPadding * 2)
                        )
                    }
                }
            }
        }
    }

    // Reads a binary image entry from JSON
    override fun readEntry(reader: JsonReader): Any? {
        
        val builder = BinaryImage.Builder()
        var uuid: String
        reader.beginObject()
        // Unknown keys are consumed by skipValue so the reader stays aligned for the next name. A
        // repeated key overwrites the earlier builder value.
        while (reader.hasNext()) {
            val nextName: String = reader.nextName()
            when (nextName) {
                "name" -> {
                    val name = reader.nextString()
                    Objects.requireNonNull(name, "Null name")
                    builder.name = name
                }
                "size" -> {
                    builder.size = reader.nextLong()
                }
                "uuid" -> {
                    uuid = reader.nextString()
                    // Flag 2 is Base64.NO_WRAP. Invalid Base64 throws IllegalArgumentException
                    // before the bytes are read as UTF-8.
                    val decoded = Base64.decode(uuid, 2)
                    val ch: Charset = Charsets.UTF_8
                    uuid = String(decoded, ch)
                    builder.uuid = uuid
                }
                "baseAddress" -> {
                    builder.baseAddress = reader.nextLong()
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return builder.build()
    }

    // Target SDK version of the given context's application, or empty if unknown
    override fun getTargetSdk(o: Any?): String {
        val context = o as Context
        var dir: String = ""
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        if (applicationInfo != null) {
            // For example, a targetSdkVersion of 33 is returned as "33".
            dir = applicationInfo.targetSdkVersion.toString()
        }
        return dir
    }

    companion object {
        @JvmField
        val RESULT_LISTENER = SplashStrategy()
        @JvmField
        val SDK_READER = SplashStrategy()
        @JvmField
        val DISABLED = SplashStrategy()
        @JvmField
        val BLOB_READER = SplashStrategy()
        @JvmField
        val JSON_READER = SplashStrategy()
    }
}
