package app.di

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The base of the app's fragments: the host screen, the app bar's elevation on scroll, and
 * EventBus registration for fragments that subscribe.
 */
open class BaseFragment : Fragment() {

    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    private val subscribes: Boolean
        get() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onStart() {
        super.onStart()
        if (subscribes && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // Kept until the fragment is destroyed, so a fragment behind another screen still hears its
    // events (a purchase, the list type, a new saved quote).
    override fun onDestroy() {
        if (subscribes && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun updateElevation(recyclerView: RecyclerView, appBar: AppBarLayout) {
        val elevation = resources.displayMetrics.density * 4
        appBar.elevation = if (recyclerView.canScrollVertically(-1)) elevation else 0f
    }
}
