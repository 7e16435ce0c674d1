/*
 * A horizontal LinearLayoutManager whose smoothScrollToPosition runs a custom
 * LinearSmoothScroller. The scroller works out how far the target view must move so that its
 * start, centre or end, chosen by snapType, meets the matching point of the list's box. That box
 * is narrowed by leftOffset and rightOffset. The move then runs with scrollConfig's duration and
 * interpolator. Offsets are given in dp and stored in pixels.
 */
package com.alvinex.creator.maker.dalvolia.app.recycleview

import android.content.Context
import android.content.res.Resources
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list whose smooth scrolls bring the target item to the snap position (between the
 * left and right offsets, in dp) in scrollConfig's duration and interpolation.
 */
class SnappyLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    class ScrollConfig(var duration: Int = 500, var interpolator: Interpolator = DecelerateInterpolator())

    /**
     * May be set to null: the scroller then uses a fresh default config, and setScrollDuration
     * creates a new config to hold the value.
     */
    var scrollConfig: ScrollConfig? = ScrollConfig()
    private var snapType = SnapType.CENTER
    private var leftOffset = 0
    private var rightOffset = 0

    fun setSnapType(snapType: SnapType) {
        this.snapType = snapType
    }

    fun setLeftOffset(dp: Int) {
        // Converted with the system display density and rounded; for example, 16 dp at density
        // 2.75 gives 44 px.
        leftOffset = dpToPx(dp)
    }

    fun setRightOffset(dp: Int) {
        rightOffset = dpToPx(dp)
    }

    fun setScrollDuration(duration: Int) {
        (scrollConfig ?: ScrollConfig().also { scrollConfig = it }).duration = duration
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // snapPreference is ignored in favour of snapType. CENTER example: box 0..1000 with
            // leftOffset 100 gives start 100, end 1000 and centre 550. A view at 800..1000 has its
            // centre at 900, so the result is -350 and the view must move 350 px toward the start.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                val start = boxStart + leftOffset
                val end = boxEnd - rightOffset
                return when (snapType) {
                    SnapType.START -> start - viewStart
                    SnapType.END -> end - viewEnd
                    SnapType.CENTER -> (start + (end - start) / 2) - (viewStart + (viewEnd - viewStart) / 2)
                }
            }

            override fun onTargetFound(targetView: android.view.View, state: RecyclerView.State, action: Action) {
                // calculateDxToMakeVisible calls the overridden calculateDtToFit with the child's
                // decorated bounds and the padded box, so snapType and the offsets apply here.
                val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
                val config = scrollConfig ?: ScrollConfig()
                // The view must move by dx, so the list scrolls by -dx; for example, dx -350
                // becomes a 350 px scroll over config.duration milliseconds.
                action.update(-dx, 0, config.duration, config.interpolator)
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
