package billing

import app.editor.TextStickerView
import app.sticker.StickerView
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType

/**
 * Selection and session state shared by the editor's views and listeners, and the two click
 * debounce clocks. Fields are static so Java callers read them as GlobalState.x.
 */
object GlobalState {
    /** Id of the selected element view, -1 for none. */
    @JvmField
    var selectedIndex = -1

    /** Id of the selected photo slot. */
    @JvmField
    var selectedViewId = -1

    @JvmField
    var elementType = ElementType.NONE

    /** Last accepted click (elapsedRealtime) of the editor and screen listeners. */
    @JvmField
    var elapsedTime = 0L

    /** Last accepted share click (elapsedRealtime) of the preview screen. */
    @JvmField
    var lastClickTime = 0L

    /** The selected image element (a sticker or the background). */
    @JvmField
    var selectedImage: StickerView? = null

    /** The selected text element. */
    @JvmField
    var selectedText: TextStickerView? = null

    /** The selected text element, as the pattern and colour tools read it. */
    @JvmField
    var currentSticker: TextStickerView? = null

    /** Width and height ratio of the image being cropped (the crop screen's "Original"). */
    @JvmField
    var scaleX = 1f

    @JvmField
    var scaleY = 1f

    @JvmStatic
    fun setElementType(type: ElementType) {
        elementType = type
    }

    @JvmStatic
    fun setSelectedType(type: ElementType) {
        elementType = type
    }

    /** Forgets the selection and the session's elements (a new editor session starts). */
    @JvmStatic
    fun reset() {
        selectedIndex = -1
        selectedViewId = -1
        elementType = ElementType.NONE
        selectedImage = null
        selectedText = null
        currentSticker = null
    }
}
