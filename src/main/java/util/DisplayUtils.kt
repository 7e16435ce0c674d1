package util

import android.content.res.Resources

object DisplayUtils {
    /**
     * Converts a size in pixels to dp.
     */
    @JvmStatic
    fun convertSize(px: Int): Number = px / Resources.getSystem().displayMetrics.density
}
