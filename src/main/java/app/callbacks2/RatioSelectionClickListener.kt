/*
 * Makes the tapped ratio the selected one, scrolls the ratio list to it, and sets the template
 * frame's constraint dimensionRatio to that ratio's ration string.
 */
package app.callbacks2

import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.ui.RationSelectionActivity

class RatioSelectionClickListener(private val activity: RationSelectionActivity) : ClickListenerAdapter() {
    override fun onItemClick(position: Int) {
        activity.selectedRatio = activity.ratios[position]
        activity.binding.ratioRecycler.smoothScrollToPosition(position)
        activity.binding.frameMainTemplate.apply {
            val layoutParam = layoutParams as ConstraintLayout.LayoutParams
            layoutParam.dimensionRatio = activity.ratios[position].ration
            activity.selectedRatio = activity.ratios[position]
            // Reassigning layoutParams makes the view lay out again with the new ratio; changing
            // the object alone would not.
            layoutParams = layoutParam
        }
    }
}
