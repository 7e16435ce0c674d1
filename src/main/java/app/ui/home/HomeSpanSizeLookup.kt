/*
 * Sets grid span sizes for GraphicsFragment's list by item view type: type 0 takes one span and
 * type 1 takes three.
 */
package app.ui.home

import androidx.recyclerview.widget.GridLayoutManager
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.GraphicsFragment

class HomeSpanSizeLookup(private val fragment: GraphicsFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.adapter.getItemViewType(position)) {
            0 -> 1
            1 -> 3
            else -> -1
        }
    }
}
