package app.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max

/**
 * An image element of the editor canvas. It covers the whole canvas and draws its bitmap through
 * [stickerMatrix]: one finger moves the selected sticker, two fingers scale and rotate it. Its
 * fill is the bitmap itself, tinted with a colour ([setBGColor]) or filled with a pattern
 * ([setGradientBitmap]). As [ElementType.BACKGROUND] it fills the canvas: colour, pattern or the
 * centre-cropped picture, and takes no touches.
 */
class StickerView(context: Context) : View(context) {

    interface OperationListener {
        fun onDragStart(stickerView: StickerView)
        fun onDragEnd(stickerView: StickerView)
        fun onTap(stickerView: StickerView)

        /** An action on the element from outside the canvas (a tool button): a tap by default. */
        fun onOperation(stickerView: StickerView) {
            onTap(stickerView)
        }
    }

    interface EventCallbackListener {
        /** Every event of a gesture on this element while another element is selected. */
        fun onTouchPassThrough(motionEvent: MotionEvent)

        /** A touch that starts outside this element while it is selected. */
        fun onOutsideTouch(motionEvent: MotionEvent)
    }

    /** What the element shows, as the editor's panels read and record it. */
    class StickerModel {
        @JvmField
        var flipH = false
        @JvmField
        var flipV = false
        @JvmField
        var backgroundCategory = 0
        @JvmField
        var currentBackgroundResource = ""
    }

    @JvmField
    var stickerBitmap: Bitmap? = null

    /** The shown bitmap (the background's picture before a blur is applied to it). */
    var mBitmap: Bitmap?
        get() = stickerBitmap
        set(value) {
            stickerBitmap = value
        }

    val model = StickerModel()
    var elementType = ElementType.STICKER
    var operationListener: OperationListener? = null
    var eventCallbackListener: EventCallbackListener? = null

    /** File the bitmap was read from (the crop tool's source). */
    var originalPath: String? = null

    /** 0..100 */
    var elementAlpha = 100
        private set

    /** A locked element can be selected but not moved, scaled or rotated. */
    var locked = false

    val stickerMatrix = Matrix()

    var colorName = ""
        private set
    var patternUrl: String? = null
        private set
    var fillColor: Int? = null
        private set
    var patternBitmap: Bitmap? = null
        private set

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * context.resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.black_q)
    }

    private val startMatrix = Matrix()
    private var startX = 0f
    private var startY = 0f
    private var startDistance = 1f
    private var startAngle = 0f
    private var dragging = false
    private var transforming = false

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            operationListener?.onTap(this@StickerView)
            return true
        }
    })

    fun setColorStringName(name: String) {
        colorName = name
    }

    fun setPatternUrl(url: String?) {
        patternUrl = url
    }

    /** Background: fills the canvas with the colour. Sticker: paints its shape in the colour. */
    fun setBGColor(color: Int) {
        fillColor = color
        patternBitmap = null
        if (elementType == ElementType.BACKGROUND) {
            stickerBitmap = null
        }
        invalidate()
    }

    /** Background: fills the canvas with the pattern. Sticker: fills its shape with it. */
    fun setGradientBitmap(bitmap: Bitmap) {
        patternBitmap = bitmap
        fillColor = null
        if (elementType == ElementType.BACKGROUND) {
            stickerBitmap = null
        }
        invalidate()
    }

    fun applyAlpha(alpha: Int) {
        elementAlpha = alpha
        invalidate()
    }

    /** Shows the bitmap, fitting it to the canvas the first time. */
    fun setBitmap(bitmap: Bitmap) {
        val first = stickerBitmap == null
        stickerBitmap = bitmap
        if (first && elementType != ElementType.BACKGROUND) fitToCanvas()
        invalidate()
    }

    /** Shows a new picture: the background drops its colour or pattern; a sticker is refitted. */
    fun setBitmapAndReset(bitmap: Bitmap) {
        stickerBitmap = bitmap
        if (elementType == ElementType.BACKGROUND) {
            fillColor = null
            patternBitmap = null
        } else {
            fitToCanvas()
        }
        invalidate()
    }

    /** Replaces the bitmap, keeping the element's place and shown width. */
    fun applyNewBitmap(bitmap: Bitmap?) {
        val old = stickerBitmap
        if (bitmap != null && old != null && elementType != ElementType.BACKGROUND) {
            val factor = old.width.toFloat() / bitmap.width
            stickerMatrix.preScale(factor, factor)
        }
        stickerBitmap = bitmap
        invalidate()
    }

    /** Shows the bitmap in the box (x, y, w, h) of the canvas, turned by angle degrees. */
    fun placeAt(x: Float, y: Float, w: Float, h: Float, angle: Float) {
        val bmp = stickerBitmap
        stickerMatrix.reset()
        if (bmp == null || bmp.width == 0 || bmp.height == 0) {
            return
        }
        stickerMatrix.postScale(w / bmp.width, h / bmp.height)
        stickerMatrix.postTranslate(x, y)
        stickerMatrix.postRotate(angle, x + w / 2f, y + h / 2f)
        invalidate()
    }

    /** Half the canvas's shorter side wide or high, centred. */
    fun fitToCanvas() {
        val bmp = stickerBitmap ?: return
        val parentWidth = if (width > 0) width else (parent as? View)?.width ?: 0
        val parentHeight = if (height > 0) height else (parent as? View)?.height ?: 0
        if (parentWidth == 0 || parentHeight == 0) {
            stickerMatrix.reset()
            return
        }
        val scale = minOf(parentWidth, parentHeight) / 2f / max(bmp.width, bmp.height)
        val w = bmp.width * scale
        val h = bmp.height * scale
        placeAt((parentWidth - w) / 2f, (parentHeight - h) / 2f, w, h, 0f)
    }

    /** Bounds of the shown bitmap on the canvas (before rotation is taken away). */
    fun mappedBounds(): RectF {
        val bmp = stickerBitmap ?: return RectF()
        val rect = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        stickerMatrix.mapRect(rect)
        return rect
    }

    /** Whether the canvas point (x, y) falls on the shown bitmap. */
    fun isInside(x: Float, y: Float): Boolean {
        if (elementType == ElementType.BACKGROUND) return true
        val bmp = stickerBitmap ?: return false
        val inverse = Matrix()
        if (!stickerMatrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bmp.width && point[1] <= bmp.height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmapPaint.alpha = elementAlpha * 255 / 100
        if (elementType == ElementType.BACKGROUND) {
            drawBackground(canvas)
            return
        }
        val bmp = stickerBitmap ?: return
        val color = fillColor
        val pattern = patternBitmap
        if (pattern != null) {
            // The shape is drawn first; the pattern then keeps only its pixels.
            val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawBitmap(bmp, stickerMatrix, bitmapPaint)
            val patternPaint = Paint(bitmapPaint)
            patternPaint.alpha = 255
            patternPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val shader = BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            shader.setLocalMatrix(stickerMatrix)
            patternPaint.shader = shader
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), patternPaint)
            canvas.restoreToCount(layer)
        } else if (color != null) {
            val tintPaint = Paint(bitmapPaint)
            tintPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bmp, stickerMatrix, tintPaint)
        } else {
            canvas.drawBitmap(bmp, stickerMatrix, bitmapPaint)
        }
        if (GlobalState.selectedIndex == id && GlobalState.elementType == ElementType.STICKER) {
            val corners = floatArrayOf(0f, 0f, bmp.width.toFloat(), 0f, bmp.width.toFloat(), bmp.height.toFloat(), 0f, bmp.height.toFloat())
            stickerMatrix.mapPoints(corners)
            val path = Path()
            path.moveTo(corners[0], corners[1])
            path.lineTo(corners[2], corners[3])
            path.lineTo(corners[4], corners[5])
            path.lineTo(corners[6], corners[7])
            path.close()
            canvas.drawPath(path, borderPaint)
        }
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawColor(fillColor ?: Color.WHITE)
        val picture = stickerBitmap ?: patternBitmap ?: return
        if (picture.width == 0 || picture.height == 0 || width == 0 || height == 0) return
        // Centre crop: the picture covers the canvas, keeping its ratio.
        val scale = max(width.toFloat() / picture.width, height.toFloat() / picture.height)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate((width - picture.width * scale) / 2f, (height - picture.height * scale) / 2f)
        canvas.drawBitmap(picture, matrix, bitmapPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (elementType == ElementType.BACKGROUND) {
            return false
        }
        val selected = GlobalState.selectedIndex == id
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !isInside(event.x, event.y)) {
            if (selected) eventCallbackListener?.onOutsideTouch(event)
            return false
        }
        if (!selected && GlobalState.selectedIndex != -1) {
            eventCallbackListener?.onTouchPassThrough(event)
        }
        tapDetector.onTouchEvent(event)
        if (selected && !locked) {
            transform(event)
        }
        return true
    }

    /** Moves (one finger), scales and rotates (two fingers) the element with a gesture. */
    fun transform(event: MotionEvent) {
        if (locked) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startMatrix.set(stickerMatrix)
                startX = event.getX(0)
                startY = event.getY(0)
                dragging = false
                transforming = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startMatrix.set(stickerMatrix)
                startDistance = max(1f, spacing(event))
                startAngle = angle(event)
                transforming = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (transforming && event.pointerCount >= 2) {
                    val midX = (event.getX(0) + event.getX(1)) / 2f
                    val midY = (event.getY(0) + event.getY(1)) / 2f
                    val scale = spacing(event) / startDistance
                    stickerMatrix.set(startMatrix)
                    stickerMatrix.postScale(scale, scale, midX, midY)
                    stickerMatrix.postRotate(angle(event) - startAngle, midX, midY)
                    invalidate()
                } else if (!transforming) {
                    val dx = event.getX(0) - startX
                    val dy = event.getY(0) - startY
                    if (!dragging && hypot(dx, dy) > 4f) {
                        dragging = true
                        operationListener?.onDragStart(this)
                    }
                    if (dragging) {
                        stickerMatrix.set(startMatrix)
                        stickerMatrix.postTranslate(dx, dy)
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left down keeps moving the element from where it is now.
                val keep = if (event.actionIndex == 0) 1 else 0
                startMatrix.set(stickerMatrix)
                startX = event.getX(keep)
                startY = event.getY(keep)
                transforming = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) operationListener?.onDragEnd(this)
                dragging = false
                transforming = false
            }
        }
    }

    private fun spacing(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()

    /** A copy of this element (same picture, fill and transform), shifted by offset pixels. */
    fun duplicate(offset: Float): StickerView {
        val copy = StickerView(context)
        copy.elementType = elementType
        copy.stickerBitmap = stickerBitmap
        copy.originalPath = originalPath
        copy.fillColor = fillColor
        copy.patternBitmap = patternBitmap
        copy.colorName = colorName
        copy.patternUrl = patternUrl
        copy.elementAlpha = elementAlpha
        copy.model.flipH = model.flipH
        copy.model.flipV = model.flipV
        copy.model.backgroundCategory = model.backgroundCategory
        copy.model.currentBackgroundResource = model.currentBackgroundResource
        copy.stickerMatrix.set(stickerMatrix)
        copy.stickerMatrix.postTranslate(offset, offset)
        return copy
    }
}
