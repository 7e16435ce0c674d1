package app.callbacks2

import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes

/**
 * Orders fonts by name with compareValues, which places a null font or a null name before any
 * non-null name.
 */
class FontNameComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = (o1 as CategoryWithFontRes.Data.Font?)?.name
        val b = (o2 as CategoryWithFontRes.Data.Font?)?.name
        return compareValues(a, b)
    }
}
