/*
 * Runs a photo search when the keyboard's search action fires. It marks the activity as loading,
 * hides the keyboard, reads the query and requests photos.
 */
package app.callbacks2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.alvinex.creator.maker.dalvolia.app.ui.UnSplashActivity

class UnsplashSearchEditorListener(private val activity: UnSplashActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        activity.apply {
            // Only the search action is consumed with true. Any other action returns false, so the
            // default editor handling still runs.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                isLoading = true
                binding.apply {
                    val edit = binding.editQuery
                    // The keyboard is hidden only when some view holds focus.
                    if (currentFocus != null) {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(edit.windowToken, 0)
                    }
                    // A null or empty field gives an empty query. searchPage is reset to 1 before
                    // getSearchPhotos, so a new search starts from the first page.
                    query = if (editQuery!!.text == null || editQuery.text!!.isEmpty()) "" else editQuery.text.toString()
                    searchPage = 1
                    getSearchPhotos()
                }
                return true
            }
        }
        return false
    }
}
