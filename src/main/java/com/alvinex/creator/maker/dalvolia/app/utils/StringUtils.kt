package com.alvinex.creator.maker.dalvolia.app.utils

import java.util.Locale

object StringUtils {
    /**
     * A button label: the text with its first letter in upper case, e.g. "delete" gives "Delete".
     */
    @JvmStatic
    fun formatLabel(text: String): CharSequence =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
