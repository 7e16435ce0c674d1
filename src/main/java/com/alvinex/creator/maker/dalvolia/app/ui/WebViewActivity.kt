/*
 * Shows a web page selected by the "type" extra. Types 1 and 2 load policy addresses stored in
 * preferences and set a matching title. Type 3 loads the passed "url" with an empty title, and any
 * other type leaves both empty. A loading dialog that cannot be cancelled is shown and handed to
 * DismissOnLoadWebClient, and the image view's click goes to WebViewActionListener.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import app.databinding.WebPageBindingBase
import app.callbacks2.DismissOnLoadWebClient
import prefs.PrefsHelper
import y9.WebViewActionListener

class WebViewActivity : BaseActivity() {

    lateinit var binding: WebPageBindingBase

    companion object {
        const val TYPE_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        var url = ""
        var title = ""
        // The intent must carry extras, or the !! throws, and a missing "type" falls back to
        // TYPE_NONE.
        when (intent.extras!!.getInt("type", TYPE_NONE)) {
            1 -> {
                url = PrefsHelper.get("policy_url", "")
                title = getString(R.string.str_privacy_policy)
            }
            2 -> {
                url = PrefsHelper.get("purchase_policy_url", "")
                title = getString(R.string.str_purchase_policy)
            }
            3 -> {
                url = intent.extras!!.getString("url", "")
            }
        }

        binding.titleText.text = title

        binding.webView.loadUrl(url)
        binding.webView.settings.javaScriptEnabled = true

        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Neither back nor an outside touch closes the dialog, so only code can dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_loader)
            show()
        }

        // The client is given the dialog so that page-load events can dismiss it.
        binding.webView.webViewClient = DismissOnLoadWebClient(dialog)

        binding.imageView.setOnClickListener(WebViewActionListener(this, 2))

    }
}
