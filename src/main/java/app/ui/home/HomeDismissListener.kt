package app.ui.home

import android.content.DialogInterface

/**
 * Dismissing the "Downloading quote" dialog cancels the template's downloads, so no editor opens.
 */
class HomeDismissListener(private val fragment: HomeFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.zipDownloadTask?.active = false
        fragment.fontDownloadTask?.active = false
    }
}
