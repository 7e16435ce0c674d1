/*
 * Runnable that either refreshes a TextStickerView's layout or flattens a MyQuotesFragment's app
 * bar and resets its toolbar scroll flags.
 */
package app.editor

import com.google.android.material.appbar.AppBarLayout
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment
import androidx.core.view.ViewCompat

class DeferredAction(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Kind 0 casts target to TextStickerView; any other kind casts it to MyQuotesFragment, so
        // a mismatched target throws ClassCastException.
        if (kind == 0) {
            (target as TextStickerView).refreshLayout()
        } else {
            with(target as MyQuotesFragment) {
                ViewCompat.setElevation(mainBinding.appBar, 0f)
                val toolbar = mainBinding.toolbar
                val layoutParams =
                    toolbar.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags = 0x5
                toolbar.layoutParams = layoutParams
            }
        }
    }
}
