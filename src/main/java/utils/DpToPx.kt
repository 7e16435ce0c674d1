package utils

import android.content.res.Resources
import android.util.TypedValue

/** Density-independent pixels to pixels, by the screen's display metrics. */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())
