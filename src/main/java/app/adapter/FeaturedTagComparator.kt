/*
 * Orders tags so that those with featured == 1 come ahead of all others.
 */
package app.adapter

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse

class FeaturedTagComparator : Comparator<ContentTagResponse.Data> {
    override fun compare(a: ContentTagResponse.Data, b: ContentTagResponse.Data): Int {
        // Comparing b to a reverses Boolean order, where false comes before true, so featured tags
        // sort first.
        return (b.featured == 1).compareTo(a.featured == 1);
    }
}
