package billing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A small even gap (2 dp) around every item of a grid.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = Math.round(parent.resources.displayMetrics.density)
        outRect.set(space, space, space, space)
    }
}
