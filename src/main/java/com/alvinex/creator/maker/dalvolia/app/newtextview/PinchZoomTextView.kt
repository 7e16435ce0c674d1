/*
 * A text view that keeps its styling choices in public fields: font and colour names, colour
 * codes, spacing, case, shadow and outline settings. Setters record a value and then apply it to
 * the view, and the case setters rewrite the current text itself. When outlining is on, each draw
 * paints the text twice, first as a stroke in the outline colour and then as the normal fill on
 * top. A gesture listener reads taps: a confirmed single tap turns on edit mode and notifies the
 * callback, and once edit mode is on, a double tap inside the view reaches onDoubleTap2. Measuring
 * ignores the parent's height limit.
 */
package com.alvinex.creator.maker.dalvolia.app.newtextview

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.alvinex.creator.maker.dalvolia.app.R

import java.util.Locale

import kotlin.math.roundToInt

class PinchZoomTextView : AppCompatTextView {
    @JvmField
    var blackFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var bluePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var yellowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField
    var redPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var currentRotation = 0f

    private var filterPaint: Paint? = null
    var flipX = 0
    var flipY = 0
    /**
     * Zero size with UNSPECIFIED mode, built once and passed as the height spec on every measure.
     */
    private val unspecifiedMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    /**
     * Gates double-tap handling; it is switched on by a confirmed single tap or by setEditEnabled.
     */
    private var editEnabled = false


    var state: State? = null
    var horizontalBaseLine: View? = null
    var verticalBaseLine: View? = null
    var mTextGravity = 1 // 0 = left ,1 = center, 2 = right
    var mFontName: String = ""
    var mTextHexCode = Color.BLACK
    var mTextColor: String = ""
    var gradientResourceName: String = ""
    var mLineHeight = 0f
    var mLetterSpacing = 0f
    var mCaseType: TextCaseType = TextCaseType.DEFAULT
    var mIsShadowEnabled = false
    var mShadowRadius = 10.0f
    var mShadowDX = 2.0f
    var mShadowDY = 2.0f
    var mShadowColorName: String = "#000000"
    var mShadowColor = Color.BLACK
    var mShadowAlpha = 255

    /**
     * Receives tap notifications; while it is null, taps are still consumed but nobody is told.
     */
    var mCallbackListener: CallbackListener? = null
    private var outlineEnabled = false
    var mOutlineColor: String = ""
    var mOutlineColorCode: Int = Color.BLACK
    var mOutlineWidth: Float = 5.0f


    /**
     * This is the only constructor here, so every instance has its paints and tap listener set up
     * at creation.
     */
    constructor(context: Context) : super(context, null) {
        initPaints()
    }

    /**
     * Lowercases everything, then uppercases the first character, so "hELLO wORLD" becomes "Hello
     * world". An empty string makes substring throw; the exception is caught and printed, and the
     * text stays as it was.
     */
    private fun setSentenceCase(text: String) {
        try {
            val lowerCase = text.lowercase(Locale.getDefault())
            val capitalize =
                lowerCase.substring(0, 1).uppercase(Locale.getDefault()) +
                        lowerCase.substring(1)
            this.text = capitalize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initPaints() {
        // Drops the extra font padding above and below, so the view's height follows the glyph
        // ascent and descent.
        setIncludeFontPadding(false)
        blackFillPaint.isAntiAlias = true
        blackFillPaint.style = Paint.Style.FILL
        blackFillPaint.color = Color.parseColor("#000000")

        outlinePaint.isAntiAlias = true
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = 2f
        outlinePaint.color = Color.WHITE
        // Gives the white strokes a dark grey blur of radius 5 with no offset.
        outlinePaint.setShadowLayer(5f, 0f, 0f, Color.DKGRAY)

        bluePaint.isAntiAlias = true
        bluePaint.style = Paint.Style.FILL
        bluePaint.color = Color.BLUE

        yellowPaint.isAntiAlias = true
        yellowPaint.style = Paint.Style.FILL
        yellowPaint.color = Color.YELLOW

        redPaint.isAntiAlias = true
        redPaint.style = Paint.Style.FILL
        redPaint.color = Color.RED

        BitmapFactory.decodeResource(
            getResources(),
            R.drawable.ic_text_wrap
        )

        Rect()
        Rect()
        Rect()


        // Anti-aliasing, dithering and bitmap filtering are all on for this paint.
        filterPaint = Paint()
        filterPaint!!.setAntiAlias(true)
        filterPaint!!.setDither(true)
        filterPaint!!.setFilterBitmap(true)

        // Runs last, after every paint has been configured.
        setupView(context)

    }

    /**
     * Reads the angle from the view's transform matrix. atan2 of the MSKEW_X and MSCALE_X entries
     * gives radians, multiplying by 180/π converts them to degrees, and the result is rounded to a
     * whole number. For example, skew 1 and scale 0 give atan2(1, 0) = π/2, which becomes 90.
     */
    fun getmCurrentRotation(): Float {
        val p = FloatArray(9)
        getMatrix().getValues(p)

        return (Math.atan2(
            p[Matrix.MSKEW_X].toDouble(),
            p[Matrix.MSCALE_X].toDouble()
        ) * 57.29577951308232).roundToInt().toFloat()
    }

    // in radian
    fun getmCurrentRotationRadian(): Float {
        val p = FloatArray(9)
        getMatrix().getValues(p)

        // Uses the same atan2 as the degree version but with no conversion or rounding, so a
        // quarter turn returns about 1.5708.
        return Math.atan2(
            p[Matrix.MSKEW_X].toDouble(),
            p[Matrix.MSCALE_X].toDouble()
        ).toFloat()
    }

    fun setGradientEnabled(enable: Boolean) {
    }


    /**
     * Title-cases the first non-whitespace character at the start and after any whitespace or . !
     * ?, and lowercases every other character. For example, "hello WORLD.again" becomes "Hello
     * World.Again". Null input returns null.
     */
    fun toTitleCase(str: String?): String? {
        if (str == null) {
            return null
        }

        // True while waiting for the first character of a word; it starts true so that the very
        // first letter is capitalised.
        var space = true
        val builder = StringBuilder(str)
        val len = builder.length

        for (i in 0..<len) {
            val c = builder[i]
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder[i] = Character.toTitleCase(c)
                    space = false
                }
            } else if (Character.isWhitespace(c)
                || c == '.' || c == '!' || c == '?'
            ) {
                space = true
            } else {
                builder[i] = Character.toLowerCase(c)
            }
        }

        return builder.toString()
    }

    /**
     * Index 2 is the MTRANS_X entry of the view's matrix and index 5 is MTRANS_Y.
     */
    private val currentX: Float
        get() {
            val p = FloatArray(9)
            getMatrix().getValues(p)
            return p[2]
        }

    private val currentY: Float
        get() {
            val p = FloatArray(9)
            getMatrix().getValues(p)
            return p[5]
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width keeps the parent's constraint, but height is measured with no limit, so the view
        // grows as tall as its wrapped lines need.
        super.onMeasure(widthMeasureSpec, unspecifiedMeasureSpec)
    }


    override fun onDraw(canvas: Canvas?) {
        // In the outline pass the text is first stroked at mOutlineWidth in the outline colour.
        // Colour, width and style are then restored, so the fill pass below paints over the inner
        // half of the stroke.
        if (canvas != null && outlineEnabled) {
            // Saves the default text colour so it can be put back after the stroke pass.
            val tempColor = this.textColors.defaultColor
            this.setTextColor(mOutlineColorCode)
            this.getPaint().isAntiAlias = true
            this.getPaint().isFilterBitmap = true
            this.getPaint().isDither = true
            this.paint.strokeWidth = mOutlineWidth
            this.paint.style = Paint.Style.STROKE
            super.onDraw(canvas)
            this.setTextColor(tempColor)
            this.paint.strokeWidth = 0f
            this.paint.style = Paint.Style.FILL
        }
        // Runs on every draw; when outlining is off, this is the only pass.
        super.onDraw(canvas)
    }

    enum class State {
        NONE,
        DRAG,
        DRAG_LEFT_EDGE,
        DRAG_RIGHT_EDGE,
        ZOOM
    }

    /**
     * onSingleTap follows a confirmed single tap, and onDoubleTap2 follows a double tap made in
     * edit mode.
     */
    interface CallbackListener {
        fun onSingleTap()
        fun onDoubleTap2()
    }

    /**
     * Records the mode, then rewrites the current text. NONE gives sentence case, TITLE_CASE gives
     * title case, UPPER_CASE and LOWER_CASE use the default locale, and DEFAULT changes nothing.
     * Because the text itself is replaced, choosing UPPER_CASE and then NONE yields the sentence
     * case of the uppercased text.
     */
    fun setTextCaseType(mCaseType: TextCaseType) {
        try {
            this.mCaseType = mCaseType
            when (mCaseType) {
                TextCaseType.NONE -> {
                    setSentenceCase(text.toString())
                }

                TextCaseType.TITLE_CASE -> {
                    setText(toTitleCase(text.toString()))
                }


                TextCaseType.UPPER_CASE -> {
                    val uppercase: String = text.toString()
                    try {
                        text = uppercase.uppercase(Locale.getDefault())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


                TextCaseType.LOWER_CASE -> {
                    val lowerCase: String = text.toString()
                    try {
                        text = lowerCase.lowercase(Locale.getDefault())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Values 0, 1 and 2 map to start, centre and end, with the side options also centred
     * vertically. Any other value is stored as given but shown centred, so 5 is kept in
     * mTextGravity while the view uses Gravity.CENTER.
     */
    fun setTextGravity(gravity: Int) {
        this.mTextGravity = gravity
        val alignment = when (gravity) {
            0 -> Gravity.START or Gravity.CENTER_VERTICAL
            1 -> Gravity.CENTER
            2 -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
        this.gravity = alignment
    }

    /**
     * The value is added as extra spacing per line with multiplier 1, so 10 adds 10 px between
     * lines instead of setting a total height.
     */
    fun setTextLineHeight(lineHeight: Float) {
        try {
            this.mLineHeight = lineHeight
            this.setLineSpacing(lineHeight, 1.0f)
            this.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupView(context: Context) {

        val gestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Acts only in edit mode and only when the tap point, rounded to whole pixels,
                // lies inside the view's own bounds; otherwise the default handling returns false.
                override fun onDoubleTap(ev: MotionEvent): Boolean {
                    return if (editEnabled && Rect(
                            0,
                            0, this@PinchZoomTextView.width,
                            this@PinchZoomTextView.height
                        )
                            .contains(ev.x.roundToInt(), ev.y.roundToInt())
                    ) {
                        if (mCallbackListener != null) {
                            mCallbackListener!!.onDoubleTap2()
                        }
                        true
                    } else {
                        super.onDoubleTap(ev)
                    }
                }

                // Returning true claims the gesture so that the later tap callbacks can follow.
                override fun onDown(ev: MotionEvent): Boolean {
                    return true
                }

                // Fires only once a second tap has been ruled out, so a double tap does not also
                // count as a single tap. Turning on edit mode here is what lets later double taps
                // through.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    setEditEnabled(true)
                    invalidate()
                    if (mCallbackListener != null) {
                        mCallbackListener!!.onSingleTap()
                    }
                    return true
                }
            })


    }

    fun setCallbackListener(callbackListener: CallbackListener) {
        mCallbackListener = callbackListener
    }

    fun setEditEnabled(enabled: Boolean) {
        editEnabled = enabled
    }

    fun setOutlineEnabled(enabled: Boolean) {
        outlineEnabled = enabled
    }


}
