/*
 * Callbacks an editor reports to when text is bound, edited or cleared.
 */
package app.editor

import com.alvinex.creator.maker.dalvolia.app.newtextview.WrappingTextView

interface EditorCallback {

    fun onTextBound(text: String, view: WrappingTextView)

    fun onTextEdited(new: String)

    fun onTextCleared(original: String)
}
