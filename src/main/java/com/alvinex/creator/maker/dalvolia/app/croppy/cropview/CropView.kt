/*
 * Fits a bitmap into the view and keeps a crop frame over it in view pixels. updateBitmapRect
 * places the bitmap inside a margin, fitFrame sizes the frame to the ratio, and cropRectOnBitmap
 * converts the frame back to bitmap pixels for the listener and getCropSizeOriginal. setBitmap can
 * run before the view has a size, so frameRequested defers the first frame to onSizeChanged.
 * frameReady controls whether the mask is drawn and touches are handled. A gesture picks one mode
 * on ACTION_DOWN (corner, then edge on free frames, then move), and the listener hears the result
 * only on release.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.cropview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CroppyTheme
import com.alvinex.creator.maker.dalvolia.app.croppy.util.AspectRatio
import com.alvinex.creator.maker.dalvolia.app.croppy.util.model.AnimatableRectF
import com.alvinex.creator.maker.dalvolia.app.croppy.util.model.Corner
import com.alvinex.creator.maker.dalvolia.app.croppy.util.model.Edge
import state.SizeState

/**
 * Shows the bitmap fitted into the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging a corner resizes it (keeping the ratio unless it is free), dragging an edge resizes
 * a free frame. The frame stays on the bitmap.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var aspectRatio = AspectRatio.ASPECT_ORIGINAL
    /**
     * Where the bitmap is drawn, in view pixels; it is empty while there is no bitmap or the view
     * has no size.
     */
    private val bitmapRect = RectF()
    /**
     * The frame in view pixels; each fit, move or drag keeps it inside bitmapRect.
     */
    private val cropRect = AnimatableRectF()
    /**
     * True once a frame has been fitted for the current bitmap; setBitmap clears it.
     */
    private var frameReady = false
    /**
     * Records a setInitialFrameRect call made before the view had a size, so onSizeChanged can fit
     * the frame then.
     */
    private var frameRequested = false

    private var onInitialized: (() -> Unit)? = null
    private var onCropRectChanged: ((RectF) -> Unit)? = null

    private val density = resources.displayMetrics.density
    /**
     * Touch radius, minimum frame side and border are in dp scaled by density; at density 3 they
     * are 72, 144 and 48 px.
     */
    private val touchRadius = 24 * density
    private val minSize = 48 * density
    private val margin = 16 * density

    /**
     * The drag mode chosen on ACTION_DOWN; at most one of corner, edge and moving is set at a
     * time.
     */
    private var corner = Corner.NONE
    private var edge = Edge.NONE
    private var moving = false
    private var lastX = 0f
    private var lastY = 0f

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * An alpha of 160 out of 255 darkens the bitmap outside the frame.
     */
    private val maskPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1.5f * density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4 * density
    }

    fun setTheme(theme: CroppyTheme) {
        handlePaint.color = ContextCompat.getColor(context, theme.accentColor)
        invalidate()
    }

    fun setOnInitialized(listener: () -> Unit) {
        onInitialized = listener
    }

    fun setObserveCropRectOnOriginalBitmapChanged(listener: (RectF) -> Unit) {
        onCropRectChanged = listener
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        frameReady = false
        // The bitmap rect must be updated before the frame is fitted, because fitFrame sizes the
        // frame from it.
        updateBitmapRect()
        setInitialFrameRect()
    }

    /**
     * A new ratio resets the frame to the largest frame of that ratio on the bitmap.
     */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        // Passing the same ratio again keeps the user's current frame.
        if (this.aspectRatio == aspectRatio) return
        this.aspectRatio = aspectRatio
        // Before the first frame the ratio is only stored, and setInitialFrameRect uses it later.
        if (frameReady) {
            fitFrame()
            notifyCropRectChanged()
        }
    }

    /**
     * Puts the frame, centred, over as much of the bitmap as the ratio allows.
     */
    fun setInitialFrameRect() {
        // With a bitmap but no view size yet, the call is deferred through frameRequested; with no
        // bitmap, any pending request is dropped.
        if (bitmap == null || bitmapRect.isEmpty) {
            frameRequested = bitmap != null
            return
        }
        fitFrame()
        // onInitialized fires only for the first frame of a bitmap, while the rect listener hears
        // every fit.
        val first = !frameReady
        frameReady = true
        if (first) onInitialized?.invoke()
        notifyCropRectChanged()
    }

    /**
     * The frame in the bitmap's own pixels.
     */
    fun getCropSizeOriginal(): SizeState = SizeState(cropRectOnBitmap())

    private fun cropRectOnBitmap(): RectF {
        val source = bitmap ?: return RectF()
        if (bitmapRect.isEmpty) return RectF()
        // One factor serves both axes because updateBitmapRect scales width and height equally. A
        // 4000 px wide bitmap shown 1000 px wide gives 4, so a frame edge 100 px from the bitmap's
        // left maps to 400.
        val scale = source.width / bitmapRect.width()
        return RectF(
            (cropRect.left - bitmapRect.left) * scale,
            (cropRect.top - bitmapRect.top) * scale,
            (cropRect.right - bitmapRect.left) * scale,
            (cropRect.bottom - bitmapRect.top) * scale
        )
    }

    /** Width over height of the frame, or null for a free frame. */
    private fun ratio(): Float? {
        val source = bitmap
        return when {
            aspectRatio == AspectRatio.ASPECT_FREE -> null
            // The original ratio is the bitmap's own, so 4000x3000 gives about 1.333; with no
            // bitmap the else branch applies.
            aspectRatio == AspectRatio.ASPECT_ORIGINAL && source != null -> source.width.toFloat() / source.height
            else -> aspectRatio.widthRatio / aspectRatio.heightRatio
        }
    }

    private fun fitFrame() {
        val ratio = ratio()
        var w = bitmapRect.width()
        var h = bitmapRect.height()
        if (ratio != null) {
            // Shrinks whichever side is too long. A 900x600 rect with ratio 1 becomes 600x600;
            // with ratio 2 it becomes 900x450.
            if (w / h > ratio) w = h * ratio else h = w / ratio
        }
        val cx = bitmapRect.centerX()
        val cy = bitmapRect.centerY()
        cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
        invalidate()
    }

    private fun updateBitmapRect() {
        val source = bitmap
        if (source == null || width == 0 || height == 0) {
            bitmapRect.setEmpty()
            return
        }
        // On a 1080x1920 view at density 3 the room is 984x1824. A 4000x3000 bitmap gets scale
        // min(0.246, 0.608) = 0.246 and is drawn 984x738, centred.
        val availableW = width - 2 * margin
        val availableH = height - 2 * margin
        val scale = minOf(availableW / source.width, availableH / source.height)
        val w = source.width * scale
        val h = source.height * scale
        bitmapRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The frame is saved in bitmap pixels before bitmapRect changes, so a resize keeps the
        // user's selection instead of resetting it.
        val onBitmap = if (frameReady) cropRectOnBitmap() else null
        updateBitmapRect()
        if (onBitmap != null && !bitmapRect.isEmpty) {
            // frameReady is only true while a bitmap is set, so bitmap is non-null here.
            val scale = bitmapRect.width() / bitmap!!.width
            cropRect.set(
                bitmapRect.left + onBitmap.left * scale, bitmapRect.top + onBitmap.top * scale,
                bitmapRect.left + onBitmap.right * scale, bitmapRect.top + onBitmap.bottom * scale
            )
        } else if (frameRequested || bitmap != null) {
            // The first size a bitmap gets fits the initial frame, including a request that was
            // deferred earlier.
            frameRequested = false
            setInitialFrameRect()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, null, bitmapRect, bitmapPaint)
        // Until a frame exists, only the bitmap is drawn.
        if (!frameReady) return
        // Four strips (above, below, left and right of the frame) mask the bitmap outside the
        // frame without overlapping each other.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, cropRect.top, maskPaint)
        canvas.drawRect(bitmapRect.left, cropRect.bottom, bitmapRect.right, bitmapRect.bottom, maskPaint)
        canvas.drawRect(bitmapRect.left, cropRect.top, cropRect.left, cropRect.bottom, maskPaint)
        canvas.drawRect(cropRect.right, cropRect.top, bitmapRect.right, cropRect.bottom, maskPaint)
        canvas.drawRect(cropRect, framePaint)
        // Draws grid lines at one third and two thirds of the frame's width and height.
        for (i in 1..2) {
            val x = cropRect.left + cropRect.width() * i / 3
            val y = cropRect.top + cropRect.height() * i / 3
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, framePaint)
            canvas.drawLine(cropRect.left, y, cropRect.right, y, framePaint)
        }
        // Handle arms are 24 dp long but shrink to a third of the shorter side on small frames.
        val len = minOf(touchRadius, cropRect.width() / 3, cropRect.height() / 3)
        for ((x, y) in listOf(
            cropRect.left to cropRect.top, cropRect.right to cropRect.top,
            cropRect.left to cropRect.bottom, cropRect.right to cropRect.bottom
        )) {
            // Arms point inward from each corner: rightward from left corners and downward from
            // top corners.
            val dx = if (x == cropRect.left) len else -len
            val dy = if (y == cropRect.top) len else -len
            canvas.drawLine(x, y, x + dx, y, handlePaint)
            canvas.drawLine(x, y, x, y + dy, handlePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false before a frame exists lets touches reach the views below.
        if (!frameReady) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                corner = cornerAt(event.x, event.y)
                // Edges can be grabbed only on free frames, and a corner wins where its hit area
                // overlaps an edge's.
                edge = if (corner == Corner.NONE && ratio() == null) edgeAt(event.x, event.y) else Edge.NONE
                moving = corner == Corner.NONE && edge == Edge.NONE && cropRect.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
                // Returning false when nothing was hit means the rest of this gesture's events are
                // not delivered here.
                return corner != Corner.NONE || edge != Edge.NONE || moving
            }
            MotionEvent.ACTION_MOVE -> {
                when {
                    corner != Corner.NONE -> dragCorner(event.x, event.y)
                    edge != Edge.NONE -> dragEdge(event.x, event.y)
                    // A move uses the step since the last event, while corner and edge drags use
                    // the finger's absolute position.
                    moving -> move(event.x - lastX, event.y - lastY)
                }
                lastX = event.x
                lastY = event.y
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val changed = corner != Corner.NONE || edge != Edge.NONE || moving
                corner = Corner.NONE
                edge = Edge.NONE
                moving = false
                // The listener is told once per gesture, on release or cancel, not on each move.
                if (changed) notifyCropRectChanged()
                return changed
            }
        }
        return false
    }

    private fun cornerAt(x: Float, y: Float): Corner {
        // Corner hit areas are circles of touchRadius, tested in order, so on a tiny frame the
        // top-left corner wins where two circles overlap.
        fun near(px: Float, py: Float) = Math.hypot((x - px).toDouble(), (y - py).toDouble()) <= touchRadius
        return when {
            near(cropRect.left, cropRect.top) -> Corner.TOP_LEFT
            near(cropRect.right, cropRect.top) -> Corner.TOP_RIGHT
            near(cropRect.left, cropRect.bottom) -> Corner.BOTTOM_LEFT
            near(cropRect.right, cropRect.bottom) -> Corner.BOTTOM_RIGHT
            else -> Corner.NONE
        }
    }

    private fun edgeAt(x: Float, y: Float): Edge {
        val inY = y > cropRect.top && y < cropRect.bottom
        val inX = x > cropRect.left && x < cropRect.right
        return when {
            inY && Math.abs(x - cropRect.left) <= touchRadius -> Edge.LEFT
            inY && Math.abs(x - cropRect.right) <= touchRadius -> Edge.RIGHT
            inX && Math.abs(y - cropRect.top) <= touchRadius -> Edge.TOP
            inX && Math.abs(y - cropRect.bottom) <= touchRadius -> Edge.BOTTOM
            else -> Edge.NONE
        }
    }

    private fun move(dx: Float, dy: Float) {
        // Clamps the step so the frame stays on the bitmap: with the frame 10 px from the bitmap's
        // left edge, a step of -30 becomes -10.
        val moveX = dx.coerceIn(bitmapRect.left - cropRect.left, bitmapRect.right - cropRect.right)
        val moveY = dy.coerceIn(bitmapRect.top - cropRect.top, bitmapRect.bottom - cropRect.bottom)
        cropRect.offset(moveX, moveY)
    }

    private fun dragEdge(x: Float, y: Float) {
        when (edge) {
            // Each edge stops at the bitmap's border and keeps the frame at least minSize wide or
            // tall.
            Edge.LEFT -> cropRect.setLeft(x.coerceIn(bitmapRect.left, cropRect.right - minSize))
            Edge.RIGHT -> cropRect.setRight(x.coerceIn(cropRect.left + minSize, bitmapRect.right))
            Edge.TOP -> cropRect.setTop(y.coerceIn(bitmapRect.top, cropRect.bottom - minSize))
            Edge.BOTTOM -> cropRect.setBottom(y.coerceIn(cropRect.top + minSize, bitmapRect.bottom))
            Edge.NONE -> {}
        }
    }

    /**
     * The opposite corner stays put; with a fixed ratio the height follows the width.
     */
    private fun dragCorner(x: Float, y: Float) {
        val left = corner == Corner.TOP_LEFT || corner == Corner.BOTTOM_LEFT
        val top = corner == Corner.TOP_LEFT || corner == Corner.TOP_RIGHT
        val anchorX = if (left) cropRect.right else cropRect.left
        val anchorY = if (top) cropRect.bottom else cropRect.top
        val maxW = if (left) anchorX - bitmapRect.left else bitmapRect.right - anchorX
        val maxH = if (top) anchorY - bitmapRect.top else bitmapRect.bottom - anchorY
        // The distance from the anchor to the finger is clamped to the room left on the bitmap;
        // minOf lets the minimum drop below minSize when less room than that is left.
        var w = Math.abs(x - anchorX).coerceIn(minOf(minSize, maxW), maxW)
        var h = Math.abs(y - anchorY).coerceIn(minOf(minSize, maxH), maxH)
        val ratio = ratio()
        if (ratio != null) {
            // With a fixed ratio the width leads. If the height then exceeds the room, the height
            // is capped and the width follows: ratio 1, w 300 and maxH 200 give h 200 and w 200.
            h = w / ratio
            if (h > maxH) {
                h = maxH
                w = h * ratio
            }
        }
        cropRect.set(
            if (left) anchorX - w else anchorX, if (top) anchorY - h else anchorY,
            if (left) anchorX else anchorX + w, if (top) anchorY else anchorY + h
        )
    }

    /**
     * Redraws the view, then reports the frame in bitmap pixels.
     */
    private fun notifyCropRectChanged() {
        invalidate()
        onCropRectChanged?.invoke(cropRectOnBitmap())
    }
}
