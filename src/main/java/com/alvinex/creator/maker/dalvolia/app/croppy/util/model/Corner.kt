/*
 * Names the four corners of a rectangle, plus NONE for no corner.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.util.model

enum class Corner {
    NONE, TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT
}
