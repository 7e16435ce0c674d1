package util

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Receives the outcome of the Play update check.
 */
interface UpdateListener {
    fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo)
    fun onNoUpdateAvailable()
}
