/*
 * Extends RectF with one setter per edge, so each side can be changed on its own while the other
 * three stay as they are.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.util.model

import android.graphics.RectF

import androidx.annotation.Keep

@Keep
class AnimatableRectF : RectF() {
    fun setRight(right: Float) {
        this.right = right
    }

    fun setLeft(left: Float) {
        this.left = left
    }

    fun setTop(top: Float) {
        this.top = top
    }

    fun setBottom(bottom: Float) {
        this.bottom = bottom
    }
}
