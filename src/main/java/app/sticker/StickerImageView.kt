/*
 * Shows a sticker image through its own Matrix, mMatrix, which the user can drag to pan and pinch
 * to zoom between a cover-the-view fit and a scale of 20. Panning and zooming happen only while
 * the view's id equals GlobalState.selectedIndex, the element type is NONE or MASK, and lock is 0.
 * In every other case, touches go to a gesture detector and the listeners, which report taps, long
 * presses and touches outside the view. setFrame refits the image whenever the selected view is
 * laid out, and constrainMatrix keeps it covering the view or centred in it. An optional mask
 * bitmap clips the drawn image to the mask's opaque pixels in onDraw.
 */
package app.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.DragEvent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import billing.GlobalState
import com.onesignal.f1
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType

import kotlin.math.roundToInt
import kotlin.math.sqrt

class StickerImageView(context: Context) : AppCompatImageView(context), View.OnDragListener {

    /**
     * Frame size, set by setFrame only while this view is selected; the fit, the pan limits and
     * the pinch diagonal all read it, and it stays 0 until that first selected layout.
     */
    var mWidth = 0
    var mHeight = 0
    /**
     * Intrinsic size of the drawable, captured by initView only when a drawable is present at that
     * call.
     */
    private var drawableWidth = 0
    private var drawableHeight = 0

    private val maxScale = 20f

    /**
     * Scale at which the drawable covers the frame on both axes, found by setFrame and copied into
     * minScale so pinching out stops there.
     */
    private var fitScale = 0f
    private var minScale = 0f

    /**
     * Scratch array that getMatrixValue overwrites on every call.
     */
    private val matrixValues = FloatArray(9)

    /**
     * Distance between the first two pointers at the previous pinch event; scale changes come from
     * the difference to it.
     */
    private var lastDistance = 0f
        private set
    private var isPinching = false

    /**
     * Last single-finger position in raw screen coordinates, which do not move when the view
     * itself moves.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0

    /**
     * Rebuilt by each initView call, so a new image also brings a new detector.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * When non-null, onDraw shows the image only where this bitmap has alpha; setMaskBitmap fills
     * it.
     */
    var mMaskBitmap: Bitmap? = null

    var mEventCallbackListener: TouchEventListener? = null
    var mCallbackListener: StickerCallbackListener? = null

    /**
     * While 1, onTouchEvent never pans or zooms, even for the selected view.
     */
    var lock = 0 // 0 for unlock, 1 for lock


    /**
     * Receives taps, long presses and drag events; onSingleTap fires only for a view that is not
     * selected.
     */
    interface StickerCallbackListener {
        fun onSingleTap(event: MotionEvent)
        fun onLongPress2(event: MotionEvent)
        fun onDragEvent(view: View, dragEvent: android.view.DragEvent)
    }

    /**
     * onTouch gets each event this view sees while another view is selected; onOutsideTouch gets
     * confirmed taps that land outside this view.
     */
    interface TouchEventListener {
        fun onTouch(event: MotionEvent)
        fun onOutsideTouch(event: MotionEvent)
    }

    /**
     * Switches to MATRIX scale type so imageMatrix is used as given, records the drawable's size
     * and builds the gesture detector; runs from init, setImageBitmap and setImageResource.
     */
    fun initView() {
        scaleType = ScaleType.MATRIX  // Important: MATRIX scale type
        drawable?.let {
            drawableWidth = it.intrinsicWidth
            drawableHeight = it.intrinsicHeight
            setOnDragListener(this)
        }

        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report the down as handled, which lets
                // onTouchEvent claim the gesture on its lock and non-selected paths.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    mCallbackListener?.onLongPress2(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    return super.onDoubleTap(e)
                }

                // Acts only when this view is not selected: a tap inside its visible rect goes to
                // onSingleTap and is consumed, and a tap elsewhere goes to onOutsideTouch. For
                // example, with selectedIndex 3, the view with id 5 reports a tap inside it as
                // onSingleTap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val frame = Rect()
                    getGlobalVisibleRect(frame)
                    if (id != GlobalState.selectedIndex && frame.contains(e.rawX.roundToInt(),e.rawY.roundToInt())) {
                        mCallbackListener?.onSingleTap(e)
                        return true
                    }
                    if(id != GlobalState.selectedIndex && mEventCallbackListener!=null){
                        mEventCallbackListener?.onOutsideTouch(e)
                    }
                    return false
                }

            })
    }

    /**
     * Claims every listed drag action only when a callback listener is set; without one it returns
     * false, and the system stops sending that drag's events to this view.
     */
    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        mCallbackListener?.let {
            it.onDragEvent(view, dragEvent)

            when (dragEvent.action) {
                android.view.DragEvent.ACTION_DRAG_STARTED -> return true
                android.view.DragEvent.ACTION_DRAG_ENTERED -> return true
                android.view.DragEvent.ACTION_DRAG_EXITED -> return true
                android.view.DragEvent.ACTION_DROP -> return true
                android.view.DragEvent.ACTION_DRAG_ENDED -> return true
                android.view.DragEvent.ACTION_DRAG_LOCATION -> return true
                else -> {}
            }
        }
        return false
    }

    /**
     * Counts only the part of the view that is visible on screen.
     */
    fun isTouchInside(event: MotionEvent): Boolean {
        // Get the visible rectangle of the view
        val frame = Rect()
        getGlobalVisibleRect(frame) // Or getHitRect(frame) if it's in the same parent

        // Check if the touch coordinates are within the view's bounds
        return frame.contains(event.rawX.toInt(), event.rawY.toInt())
    }


    /**
     * Without a mask, draws as a normal ImageView. With a mask, draws into an offscreen layer: the
     * mask goes down first, then the drawable's own paint is switched to SRC_IN, so image pixels
     * survive only where the mask is opaque, scaled by its alpha. restoreToCount then composites
     * the layer onto the canvas.
     */
    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (mMaskBitmap == null || drawable == null) {
            super.onDraw(canvas)
        } else {
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val rect = RectF(0f, 0f, viewWidth, viewHeight)
            // A mask therefore requires the drawable to be a BitmapDrawable.
            val bitmapDrawable = drawable as BitmapDrawable
            val paint = bitmapDrawable.paint

            // Save the current layer
            val saveCount = canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG)

            // Enable anti-aliasing and dithering for better quality
            paint.isAntiAlias = true
            paint.isDither = true
            paint.isFilterBitmap = true

            // Draw transparent background
            canvas.drawARGB(0, 0, 0, 0)

            // Draw mask with white color
            paint.setColor(Color.WHITE)

            // Draw mask bitmap to the canvas
            val paint1 = Paint()
            paint1.isAntiAlias = true
            paint1.isDither = true
            paint1.isFilterBitmap = true

            // The mask is stretched from its own bounds to the whole view rect, so it stays fixed
            // while the image underneath pans and zooms.
            canvas.drawBitmap(
                mMaskBitmap!!,
                Rect(0, 0, mMaskBitmap!!.width, mMaskBitmap!!.height),
                rect,
                paint1
            )

            // Set paint color to white and XfermodeSRC_IN
            paint.setColor(Color.WHITE)
            val mode = paint.getXfermode()
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))

            // Draw the source image (e.g. the view's drawable)
            super.onDraw(canvas)

            // Restore previous mode
            paint.setXfermode(mode)

            // Restore the saved layer
            canvas.restoreToCount(saveCount)
        }
    }


    /**
     * Copies the given bitmap into a new bitmap of the same size and config, recolouring each
     * pixel to one grey while keeping its alpha. Only the mask's alpha then matters in onDraw, and
     * the caller's bitmap is left untouched.
     */
    fun setMaskBitmap(bitmap: Bitmap) {
        val mFirstColor = "#e5e5e5"
        val color = Color.parseColor(mFirstColor)
        val paint1 = Paint()
        paint1.isAntiAlias = true
        paint1.isDither = true
        paint1.isFilterBitmap = true

        val porterDuffColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint1.setColorFilter(porterDuffColorFilter)
        val createBitmap =
            Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig())
        val canvas = Canvas(createBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint1)
        mMaskBitmap = createBitmap
    }


    /**
     * Arguments are ordered x1, x2, y1, y2, matching the callers; for example, (0, 3, 0, 4) gives
     * 5.
     */
    fun distance(x1: Float, x2: Float, y1: Float, y2: Float): Float {
        val x = x1 - x2
        val y = y1 - y2
        return sqrt((y * y + x * x).toDouble()).toFloat()
    }

    /**
     * For the selected view, resets any pan or zoom and fits the drawable to cover the frame. It
     * first scales to the frame's width; if the height then falls short, it scales to the height
     * instead and centres on the overflowing axis. Example: a 400x400 frame and a 200x100 drawable
     * give scaleX 2 and a height of 200 < 400, so the scale becomes 4, the width 800 and
     * translateX (400-800)/2 = -200.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        if (GlobalState.selectedIndex != id) {
            return super.setFrame(l, t, r, b)
        }
        mWidth = r - l
        mHeight = b - t
        mMatrix.reset()
        val scaleX = mWidth.toFloat() / drawableWidth
        fitScale = scaleX
        val translateX: Int
        var translateY: Int
        if (drawableHeight * scaleX < mHeight) {
            val scaleY = mHeight.toFloat() / drawableHeight
            fitScale = scaleY
            mMatrix.postScale(scaleY, scaleY)
            translateY = 0
            translateX = ((mWidth - drawableWidth * scaleY) / 2).toInt()
        } else {
            mMatrix.postScale(scaleX, scaleX)
            translateX = 0
            translateY = ((mHeight - drawableHeight * scaleX) / 2).toInt()
        }
        mMatrix.postTranslate(translateX.toFloat(), translateY.toFloat())
        imageMatrix = mMatrix
        minScale = fitScale
        // With a delta of 1 and the centre as focus, the scale and translation set above stay as
        // they are.
        scaleAround(1f, mWidth / 2, mHeight / 2)
        constrainMatrix()
        return super.setFrame(l, t, r, b)
    }

    /**
     * Clamps the translation so that an image larger than the view never shows a gap at any edge,
     * then centres an image smaller than the view. It reads MSCALE_X for both axes, assuming a
     * uniform scale. Example: view width 400, displayed width 800, tx -500; that is below -400, so
     * it shifts by 100 to -400. A 300-wide image ends at tx 50, centred.
     */
    fun constrainMatrix() {
        val bitmapDisplayedWidth = (mScale * drawableWidth).toInt()
        val bitmapDisplayedHeight = (mScale * drawableHeight).toInt()

        // Constrain translation within view bounds
        if (mTranslateX < -(bitmapDisplayedWidth - mWidth)) {
            mMatrix.postTranslate(-(mTranslateX + bitmapDisplayedWidth - mWidth), 0f)
        }
        if (mTranslateX > 0) {
            mMatrix.postTranslate(-mTranslateX, 0f)
        }
        if (mTranslateY < -(bitmapDisplayedHeight - mHeight)) {
            mMatrix.postTranslate(0f, -(mTranslateY + bitmapDisplayedHeight - mHeight))
        }
        if (mTranslateY > 0) {
            mMatrix.postTranslate(0f, -mTranslateY)
        }
        if (bitmapDisplayedWidth < mWidth) {
            mMatrix.postTranslate(((mWidth - bitmapDisplayedWidth) / 2).toFloat(), 0f)
        }
        if (bitmapDisplayedHeight < mHeight) {
            mMatrix.postTranslate(0f, ((mHeight - bitmapDisplayedHeight) / 2).toFloat())
        }
        imageMatrix = mMatrix
    }

    /**
     * Reads only MSCALE_X, so mMatrix is treated as a uniform scale without rotation.
     */
    val mScale: Float
        get() = getMatrixValue(mMatrix, Matrix.MSCALE_X)
    var mTranslateX: Float
        get() = getMatrixValue(mMatrix, Matrix.MTRANS_X)
        set(value) {}
    var mTranslateY: Float
        get() = getMatrixValue(mMatrix, Matrix.MTRANS_Y)
        set(value) {}

    fun getMatrixValue(matrix: Matrix, value: Int): Float {
        matrix.getValues(matrixValues)
        return matrixValues[value]
    }

    /**
     * Clamps the delta so the resulting scale stays at or above minScale and, when zooming in, at
     * or below maxScale. Example: mScale 18 with a delta of 1.2 would give 21.6, so the delta
     * becomes 20/18 ≈ 1.11. It then scales about the origin and shifts back by (W·s − W)/2 so the
     * view centre stays put; for W 400 and s 2, point 200 goes to 400 and back to 200.
     */
    fun scaleAround(deltaScale: Float, focusX: Int, focusY: Int) {
        val newScale = if (mScale * deltaScale < this.minScale) {
            this.minScale / mScale
        } else {
            deltaScale
        }
        val newScale2 = if (deltaScale >= 1f && mScale * deltaScale > maxScale) {
            maxScale / mScale
        } else {
            newScale
        }
        mMatrix.postScale(newScale2, newScale2)

        val cx = (mWidth * newScale2 - mWidth) / 2
        val cy: Float = (mHeight * newScale2 - mHeight) / 2

        mMatrix.postTranslate(-cx, -cy)

        val tx = -(focusX - mWidth / 2f) * newScale2
        val ty = -(focusY - mHeight / 2f) * newScale2

        mMatrix.postTranslate(tx, 0f)
        mMatrix.postTranslate(0f, ty)
        imageMatrix = mMatrix
    }

    /**
     * alpha is a percentage; 50 stores elementAlpha 50 and sets the view alpha to 0.5.
     */
    fun applyAlpha(alpha: Int) {
        elementAlpha = alpha
        val alpha1 = alpha.toFloat() / 100f
        setAlpha(alpha1)
    }

    /**
     * Calls initView so the new drawable's size and detector are in place before setFrame refits
     * with the current bounds; that refit happens now only if this view is selected.
     */
    override fun setImageBitmap(resId: Bitmap?) {
        scaleType = ScaleType.MATRIX
        super.setImageBitmap(resId)
        fitScale = 1.0f // reset fitScale for new image
        initView()
        setFrame(left, top, right, bottom);
    }

    /**
     * No setFrame call here, so the new image is refitted only on the next selected layout.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        initView()
    }

    /**
     * Follows one of three paths. When locked, events go to the outside listener (if another view
     * is selected) and to the detector. When selected with type NONE or MASK, they pan or zoom and
     * are always consumed. Otherwise they are handled as in the locked case.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(lock==1){
            if(GlobalState.selectedIndex != -1 && GlobalState.selectedIndex != id){
                mEventCallbackListener?.onTouch(event)
            }
            gestureDetector?.let {
                if (it.onTouchEvent(event)) {
                    return true
                }
            }

            return false
        }

        if(id == GlobalState.selectedIndex && (GlobalState.elementType == ElementType.NONE || GlobalState.elementType == ElementType.MASK)){

            gestureDetector?.onTouchEvent(event)

            val pointerCount = event.pointerCount

            when (event.actionMasked) {
                // The down events only set baselines: a second pointer records lastDistance and
                // then measures the same distance (delta 0, scale 1), and a single pointer records
                // its position and then pans by 0.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_2_DOWN -> {
                    if (pointerCount >= 2) {
                        lastDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1))
                        isPinching = true
                    } else {
                        lastTouchX = event.rawX.toInt()
                        lastTouchY = event.rawY.toInt()
                    }
                    if (pointerCount >= 2 && isPinching) {
                        val currentDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1))
                        // The finger spread is taken relative to the view diagonal and then
                        // squared; for a diagonal of 500 and a spread of 50, deltaScale is 0.1 and
                        // the factor is 1.1² = 1.21.
                        val diagonal = sqrt((mWidth * mWidth + mHeight * mHeight).toDouble()).toFloat()
                        val deltaDistance = currentDistance - lastDistance
                        val deltaScale = deltaDistance / diagonal
                        lastDistance = currentDistance

                        val scaleFactor = 1f + deltaScale
                        val scalingFactor = scaleFactor * scaleFactor
                        scaleAround(scalingFactor, mWidth / 2, mHeight / 2)
                        constrainMatrix()
                    } else if (!isPinching) {
                        // Moving the finger from x 100 to 130 gives currentTouchX -30, so the
                        // image shifts +30 with the finger.
                        val currentTouchX = lastTouchX - event.rawX.toInt()
                        val currentTouchY = lastTouchY - event.rawY.toInt()
                        lastTouchX = event.rawX.toInt()
                        lastTouchY = event.rawY.toInt()
                        mMatrix.postTranslate(-currentTouchX.toFloat(), -currentTouchY.toFloat())
                        constrainMatrix()
                    }
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (pointerCount >= 2 && isPinching) {
                        val currentDistance = distance(event.getX(0), event.getX(1), event.getY(0), event.getY(1))
                        val diagonal = sqrt((mWidth * mWidth + mHeight * mHeight).toDouble()).toFloat()
                        val deltaDistance = currentDistance - lastDistance
                        val deltaScale = deltaDistance / diagonal
                        lastDistance = currentDistance

                        val scaleFactor = 1f + deltaScale
                        val scalingFactor = scaleFactor * scaleFactor
                        scaleAround(scalingFactor, mWidth / 2, mHeight / 2)
                        constrainMatrix()
                    } else if (!isPinching) {
                        val currentTouchX = lastTouchX - event.rawX.toInt()
                        val currentTouchY = lastTouchY - event.rawY.toInt()
                        lastTouchX = event.rawX.toInt()
                        lastTouchY = event.rawY.toInt()
                        mMatrix.postTranslate(-currentTouchX.toFloat(), -currentTouchY.toFloat())
                        constrainMatrix()
                    }
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_2_UP -> {
                    // pointerCount still includes the lifting pointer, so when one of two fingers
                    // lifts the count is 2 and pinching continues. It ends only on the final up,
                    // and the remaining finger does not pan until then.
                    if (event.pointerCount <= 1) {
                        isPinching = false
                    }
                    return true
                }
            }

            // Other actions, such as cancel, are still consumed.
            return true
        }
        if(GlobalState.selectedIndex != -1 && GlobalState.selectedIndex != id){
            mEventCallbackListener?.onTouch(event)
        }
        gestureDetector?.let {
            if (it.onTouchEvent(event)) {
                return true
            }
        }

        return false
    }

    /**
     * Angle of atan2(MSKEW_X, MSCALE_X) in degrees; when mMatrix holds only scale and translation,
     * MSKEW_X is 0 and the result is 0.
     */
    fun getCurrentRotation(): Float {
        val values = FloatArray(9)
        mMatrix.getValues(values)
        // Calculate the angle from the cos and sin components of the matrix
        val angle = Math.atan2(
            values[Matrix.MSKEW_X].toDouble(),
            values[Matrix.MSCALE_X].toDouble()
        ) * (180 / Math.PI)
        return angle.toFloat()
    }

    /**
     * Length of the first matrix column, which gives s for a uniform scale s, with or without
     * rotation.
     */
    fun getCurrentScale(): Float {
        val values = FloatArray(9)
        mMatrix.getValues(values)
        val scaleX = values[Matrix.MSCALE_X]
        val skewY = values[Matrix.MSKEW_Y]
        return sqrt((scaleX * scaleX + skewY * skewY).toDouble()).toFloat()
    }

    /**
     * Multiplies the view's own transform scale (getMatrix, not mMatrix) by the intrinsic size and
     * by the mMatrix scale; an untransformed view, mMatrix scale 2 and a 200x100 drawable give
     * 400x200.
     */
    fun getCurrentSize(): FloatArray {
        val values = FloatArray(9)
        this.getMatrix().getValues(values)
        return floatArrayOf(
            values[Matrix.MSCALE_X] * this.getDrawable()
                .getIntrinsicWidth() * this.getCurrentScale(),
            values[Matrix.MSCALE_Y] * this.getDrawable()
                .getIntrinsicHeight() * this.getCurrentScale()
        )
    }

    /**
     * Returns mMatrix's [MTRANS_X, MTRANS_Y].
     */
    fun getCurrentTrans(): FloatArray {
        val matrixValues = FloatArray(9)
        mMatrix.getValues(matrixValues)
        val currentTrans = floatArrayOf(
            matrixValues[Matrix.MTRANS_X],
            matrixValues[Matrix.MTRANS_Y]
        )
        val finalTransM = FloatArray(9)
        val currentSize = this.getCurrentSize()
        val sharedValues = f1.C
        mMatrix.getValues(sharedValues)
        val mat = Matrix()
        mat.setValues(sharedValues)
        val currentRotation = -getCurrentRotation()
        mat.preRotate(
            currentRotation,
            currentTrans[0] + currentSize[0] / 2,
            currentTrans[1] + currentSize[1] / 2
        )
        mat.getValues(finalTransM)
        return currentTrans
    }

    var rotationAngle = 0f

    var tintColor: Int = 0
    var tintColorName: String = ""
    var tintAlpha: Int = 50

    var tempScale = 0f

    var translateX = 0f
    var translateY = 0f
    var scaleValue = 1f
    /**
     * Percentage set by applyAlpha; 100 is fully opaque.
     */
    var elementAlpha: Int = 100
    /**
     * Every gesture edits this matrix, and the changes appear only when it is assigned to
     * imageMatrix again, which is why scaleAround, constrainMatrix and setFrame end with that
     * assignment.
     */
    var mMatrix = Matrix()

    var filterName = ""

    var photoId = 0

    /** 1 once the slot holds a photo, 0 while it is empty. */
    fun setPhoto(photo: Int) {
        photoId = photo
    }
    var photoImg = ""

    var maskImg = ""
    var filterCategoryId = -1
    var filterId = -1
    var filterUrl = ""

    var elementType = ElementType.MASK

    /**
     * initView runs here, but the drawable's size and the drag listener are picked up only if a
     * drawable is present at that call, so the image setters call initView again.
     */
    init {
        mMatrix = Matrix()
        initView()
    }

}
