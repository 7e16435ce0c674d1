/*
 * Stand-in for Play Core (in-app update and review tasks), see README.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Tasks;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /** The store offers the version that is installed, so no update is available. */
    public static AppUpdateManager create(Context context) {
        return () -> {
            int installed = 0;
            try {
                installed = (int) context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed: nothing newer to offer either
            }
            return Tasks.forResult(new AppUpdateInfo(installed));
        };
    }
}
