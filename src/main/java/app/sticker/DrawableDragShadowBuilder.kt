package app.sticker

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Drag shadow drawn from a drawable at its bounds' size, held at its centre.
 */
class DrawableDragShadowBuilder : View.DragShadowBuilder() {
    var drawable: Drawable? = null

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val bounds = drawable?.bounds
        val width = maxOf(1, bounds?.width() ?: 1)
        val height = maxOf(1, bounds?.height() ?: 1)
        outShadowSize.set(width, height)
        outShadowTouchPoint.set(width / 2, height / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        drawable?.draw(canvas)
    }
}
