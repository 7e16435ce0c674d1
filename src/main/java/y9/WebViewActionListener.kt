/*
 * Routes a click on its view into the web page activity's back-press handling.
 */
package y9

import android.view.View
import com.alvinex.creator.maker.dalvolia.app.ui.WebViewActivity

/**
 * The web page's back button.
 */
class WebViewActionListener(private val activity: WebViewActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
