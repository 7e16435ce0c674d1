/*
 * Dismisses the given dialog each time the web view reports that a page has finished loading.
 */
package app.callbacks2

import android.app.Dialog
import android.webkit.WebView
import android.webkit.WebViewClient

class DismissOnLoadWebClient(val dialog: Dialog) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        dialog.dismiss()
    }
}
