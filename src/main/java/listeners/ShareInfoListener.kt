/*
 * Receives the AppUpdateInfo from a Play Core update check. It acts only when an update is
 * available and the immediate type is allowed, and it does nothing otherwise.
 */
package listeners

import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

/**
 * Starts Play's immediate update flow when the update check finds a newer version.
 */
class ShareInfoListener(private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // Availability alone is not enough, because Play can offer an update without allowing the
        // immediate type.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE
            )
        }
    }

    companion object {
        /**
         * The activity's onActivityResult has to match the update flow's result against this code.
         */
        const val UPDATE_REQUEST_CODE = 1011
    }
}
