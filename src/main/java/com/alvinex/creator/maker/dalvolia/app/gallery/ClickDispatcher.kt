package com.alvinex.creator.maker.dalvolia.app.gallery

import android.app.Dialog
import android.view.View
import billing.DialogHelper

/**
 * A dialog button: code 3 confirms the dialog's action; every code closes the dialog.
 */
class ClickDispatcher(
    private val callback: DialogHelper.DialogCallback,
    private val dialog: Dialog,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 3) callback.onConfirm()
        dialog.dismiss()
    }
}
