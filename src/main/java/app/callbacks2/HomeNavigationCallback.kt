/*
 * Serves as both the observer for tab selection on the main screen and the click callback on the
 * purchase screen, and each path casts the activity to the type it needs. Choosing HOME first
 * removes the delete bar and then creates the home fragment or returns to it. Choosing any other
 * tab adds the saved-quotes fragment on top.
 */
package app.callbacks2

import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.dialogs.ClickCallback
import app.editor.DeferredClick
import app.ui.home.HomeFragment
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import com.alvinex.creator.maker.dalvolia.app.ui.WebViewActivity
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel

class HomeNavigationCallback(val activity: BaseActivity) : Observer<Any>, ClickCallback {
    override fun onChanged(value: Any) {
        val act = activity as MainActivity
        val tab = value as HomeViewModel.TAB
        if (tab == HomeViewModel.TAB.HOME) {
            act.binding.llDeleteBar.setVisibility(View.GONE)
            // The first time HOME is shown, the home fragment is created, stored as the content
            // adapter and put in place without being added to the back stack.
            if (act.contentAdapter == null) {
                val homeFragment = HomeFragment()
                act.contentAdapter = homeFragment
                act.replaceFragmentMain(homeFragment, R.id.frameContent, false)
            } else {
                // With an empty back stack there is nothing to pop, so a DeferredClick is posted
                // to the current looper and runs after this callback returns. The looper must
                // exist, or the !! throws.
                if (act.supportFragmentManager.backStackEntryCount == 0) {
                    Handler(Looper.myLooper()!!).post(DeferredClick(act, 1))
                }
                act.supportFragmentManager.popBackStack()
            }
        } else {
            // The saved-quotes fragment is created once and reused. The isAdded check stops the
            // same instance from being added twice.
            if (act.myQuotesFragment == null) act.myQuotesFragment = MyQuotesFragment()
            if (act.myQuotesFragment != null && !act.myQuotesFragment!!.isAdded) act.addFragmentMain(act.myQuotesFragment!!, R.id.frameContent, true)
        }
    }

    override fun onClick() {
        // This path needs a PurchaseActivity, and it opens the web view screen with type 1.
        val act = activity as PurchaseActivity
        val intent = Intent(act, WebViewActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("url", "")
        act.startActivity(intent)
    }
}
