/*
 * Draws one dashed line whose direction comes from the measured size. It runs along the top edge
 * when the view is at least as wide as it is tall, and down the left edge otherwise. The paint,
 * path and dash pattern are built once and reused on every draw.
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.alvinex.creator.maker.dalvolia.app.R

class HorizontalDashView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var density = context.resources.displayMetrics.density
    private var paint = Paint().apply {
        style = Paint.Style.STROKE
        // Two density-independent pixels, so at density 3 the stroke is 6 px wide.
        strokeWidth = density * 2
        color = ContextCompat.getColor(context, R.color.black_q)
    }
    private var path = Path()
    /**
     * Repeats 8 px drawn, then a 4 px gap; phase 0 starts on a dash.
     */
    private var dashEffect = DashPathEffect(floatArrayOf(8f, 4f, 8f, 4f), 0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.pathEffect = dashEffect
        val height = measuredHeight
        val width = measuredWidth
        // The path is cleared on each draw so old segments do not pile up.
        path.reset()
        // A square view counts as horizontal: 100 by 100 takes this branch.
        if (height <= width) {
            // draw horizontal dash line
            path.moveTo(0f, 0f)
            path.lineTo(width.toFloat(), 0f)
            canvas.drawPath(path, paint)
        } else {
            // draw vertical dash line
            path.moveTo(0f, 0f)
            path.lineTo(0f, height.toFloat())
            canvas.drawPath(path, paint)
        }
    }
}
