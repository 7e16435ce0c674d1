/*
 * Applies a tapped background resource after scrolling the list to it, and shows a short toast
 * when no network is available.
 */
package app.callbacks2

import android.widget.Toast
import app.listener.ClickListenerAdapter
import billing.NetworkUtils
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class NetworkCheckItemClickListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(item: Any?, position: Int, mode: Int) {
        if (position != -1) activity.binding.backgroundResourceList.smoothScrollToPosition(position)
        activity.apply {
            // The background is set even when offline. Cancelling the shared QuotesApplication
            // toast first keeps repeated taps from stacking messages.
            setBackground(item, mode)
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                QuotesApplication.toast?.cancel()
                QuotesApplication.toast = Toast.makeText(applicationContext, getString(R.string.str_no_internet), Toast.LENGTH_SHORT)
                QuotesApplication.toast?.show()
            }
        }
    }
}
