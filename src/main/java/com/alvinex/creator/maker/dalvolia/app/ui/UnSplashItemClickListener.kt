/*
 * Handles taps on Unsplash results. A photo tap shows the loading dialog and loads the
 * regular-size image along with its download-location path on an IO coroutine. An author tap opens
 * the author's page in the web view screen.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse
import app.listener.ClickListenerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnSplashItemClickListener(private val activity: UnSplashActivity) : ClickListenerAdapter() {

    override fun onItemClick(unSplashResponseItem: UnSplashResponse.UnSplashResponseItem) {
        activity.apply {
            val url = unSplashResponseItem.urls?.regular!!
            // The API host prefix is removed so that only the relative path is passed on. Both
            // urls.regular and links.download_location must be present, or the !! throws.
            val widgetUrl = unSplashResponseItem.links?.download_location!!.replace(
                "https://api.unsplash.com/",
                ""
            )
            loadingDialog.show()
            lifecycleScope.launch(Dispatchers.IO) {
                loadSelectedImage(widgetUrl, activity, url)
            }
        }
    }

    override fun onItemAuthorClick(unSplashResponseItem: UnSplashResponse.UnSplashResponseItem) {
        // The author's profile link gets referral query parameters, with the app name as the
        // source.
        val url =
            "${unSplashResponseItem.user?.links?.html}?utm_source=${activity.getString(R.string.app_name_live)}&utm_medium=referral"
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java).apply {
                // Type 3 makes WebViewActivity load the "url" extra instead of a stored policy
                // address.
                putExtra("type", 3)
                putExtra("url", url)
            }
        )
    }
}
