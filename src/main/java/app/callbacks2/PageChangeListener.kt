package app.callbacks2

import androidx.viewpager.widget.ViewPager
import com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity

/**
 * ViewPager page-change listener for [MyQuotesDetailActivity].
 *
 * Stores the newly selected position in
 * `MyQuotesDetailActivity.currentPosition`. Both [onPageScrollStateChanged]
 * and [onPageScrolled] are empty.
 */
internal class PageChangeListener(
    private val activity: MyQuotesDetailActivity,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
    }
}
