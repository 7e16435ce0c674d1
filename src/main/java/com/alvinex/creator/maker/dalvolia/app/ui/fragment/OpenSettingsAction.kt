/*
 * Dialog callback that, once confirmed, opens this app's system settings page with request code
 * 1012, which MyQuotesFragment.onActivityResult answers by checking storage permissions again.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import billing.DialogHelper

class OpenSettingsAction(private val fragment: MyQuotesFragment) :
    DialogHelper.DialogCallback() {
    override fun onConfirm() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", fragment.activity!!.packageName, null)
        intent.data = uri
        fragment.startActivityForResult(intent, 1012)
    }
}
