/*
 * Names the four sides of a rectangle, plus NONE for no side.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.util.model

enum class Edge {
    NONE, LEFT, TOP, RIGHT, BOTTOM
}
