/*
 * Serves two screens with one click listener. With type 0 the target must be a SettingActivity,
 * and a tap shares the app through AppRater. With any other type the target must be a
 * HomeFragment, and a tap scrolls its list to the top and expands the app bar without animation.
 * The wrong class throws ClassCastException.
 */
package app.callbacks2

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalvolia.ads.AppRater
import app.ui.home.HomeFragment
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity

class SettingOrMainClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as SettingActivity).apply {
                    // Debounce repeated taps within 350 ms
                    if ((SystemClock.elapsedRealtime() - GlobalState.elapsedTime) >= 350) {
                        // The time is stored before sharing, so the window counts from this tap.
                        // After a tap at 1000 ms, one at 1200 ms is dropped and one at 1350 ms
                        // passes.
                        GlobalState.elapsedTime = SystemClock.elapsedRealtime()
                        val y = AppRater
                        y.shareApp(this, this.getShareAppUri())
                    }
                }
            }
            else -> {
                (target as HomeFragment).apply {
                    (binding.recyclerView as RecyclerView).scrollToPosition(0)
                    (requireActivity() as MainActivity).binding.appBar.setExpanded(true, false)
                }
            }
        }
    }
}
