/*
 * Stand-in for Play Core (in-app update and review tasks), see README.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    /** The store never has a newer version here, so there is no flow to start. */
    default boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                             android.app.Activity activity, int requestCode) {
        return false;
    }
}
