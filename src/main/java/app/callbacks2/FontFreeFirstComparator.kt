package app.callbacks2

import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes

/**
 * Orders fonts by whether free equals 0. Because false sorts before true, fonts with free 0 come
 * last, and a null font or null free counts as not 0.
 */
class FontFreeFirstComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = (o1 as CategoryWithFontRes.Data.Font?)
        val aBool = a?.free != null && a.free == 0
        val b = (o2 as CategoryWithFontRes.Data.Font?)
        val bBool = b?.free != null && b.free == 0
        return compareValues(aBool, bBool)
    }
}
