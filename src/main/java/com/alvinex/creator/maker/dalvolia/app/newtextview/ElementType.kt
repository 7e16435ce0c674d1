/*
 * Enumerates the kinds of element, with NONE meaning no kind.
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview

enum class ElementType {
    NONE,
    TEXT,
    STICKER,
    MASK,
    BACKGROUND,
    STICKER_PHOTO
}
