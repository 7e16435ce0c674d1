/*
 * Sets the card corner radius to 4 dp, converted into pixels for the current display density.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.util.TypedValue

internal suspend fun EditAreaActivity.applyCardRadius() {
    binding.cardView.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
}
