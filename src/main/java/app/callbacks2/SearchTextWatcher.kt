package app.callbacks2

import android.text.Editable
import android.text.TextWatcher
import com.alvinex.creator.maker.dalvolia.app.ui.UnSplashActivity

class SearchTextWatcher(val activity: UnSplashActivity) : TextWatcher{
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A change that leaves the query empty exits search mode and reloads
        // the feed from page one.
        if (s.isEmpty()) {
            activity.isLoading = false
            activity.page = 1
            activity.getData()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        
    }

    override fun afterTextChanged(s: Editable) {
        
    }
}
