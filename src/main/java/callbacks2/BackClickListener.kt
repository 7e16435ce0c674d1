/*
 * Routes a click on the preview screen's back arrow to the activity's back handling.
 */
package callbacks2

import android.view.View
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen

/**
 * The preview's back arrow.
 */
class BackClickListener(private val activity: PreviewScreen, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
