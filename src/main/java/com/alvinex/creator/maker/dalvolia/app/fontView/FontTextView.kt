/*
 * A Material text view whose typeface comes from a font file in the app's assets, named by the
 * first attribute of the CustomTextView styleable; the constructor reads that name, recycles the
 * attributes and then applies the font.
 */
package com.alvinex.creator.maker.dalvolia.app.fontView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import com.google.android.material.textview.MaterialTextView
import com.alvinex.creator.maker.dalvolia.app.R

class FontTextView : MaterialTextView {
    private var fontName: String? = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0)
        fontName = a.getString(0)
        a.recycle()
        setFont(context)
    }

    private fun setFont(context: Context) {
        // A null or empty name keeps the default typeface; a name such as a.ttf loads
        // assets/font/a.ttf.
        if (fontName?.isEmpty() == false) {
            val typeface =
                Typeface.createFromAsset(getContext().assets, "font/".plus(fontName))
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
