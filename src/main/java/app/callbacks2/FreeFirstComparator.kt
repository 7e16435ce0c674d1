/*
 * Orders background items by their free field alone.
 */
package app.callbacks2

import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources

class FreeFirstComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val b1 = o1 as BackgroundResources.Data?
        val b2 = o2 as BackgroundResources.Data?
        val b1Free = b1 != null && b1.free != null && b1.free == 0
        val b2Free = b2 != null && b2.free != null && b2.free == 0
        // false sorts before true, so items with free == 0 come last, for example [0, 1, null]
        // sorts to [1, null, 0].
        return b1Free.compareTo(b2Free)
    }
}
