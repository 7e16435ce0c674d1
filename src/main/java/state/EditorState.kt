package state

import app.editor.TextStickerView

/**
 * The text element whose text EditTextActivity is editing; its result is applied to it.
 */
object EditorState {
    @JvmField
    var currentTextView: TextStickerView? = null
}
