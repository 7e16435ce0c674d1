package com.alvinex.creator.maker.dalvolia.app.recycleview

/**
 * Where a scrolled-to item comes to rest: at the start, in the centre or at the end of the list.
 */
enum class SnapType {
    START, CENTER, END
}
