/*
 * Dismiss handler for the notification dialog that passes false to whichever download handlers the
 * NotificationContent holds: first the resource download task, then the zip downloader.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources;
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent;

import app.download.DownloadTask;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {
    public final NotificationContent notificationContent;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NotificationContent notificationContent2 = this.notificationContent;
        int defaultIndex = NotificationContent.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(notificationContent2, "this$0");
        DownloadTaskResources handler = notificationContent2.downloadTask;
        // Each handler is optional, so a null one is skipped; when both are set, both receive
        // false, with the resource task first.
        if (handler != null) {
            handler.handleResult(Boolean.FALSE);
        }
        DownloadTask dTask = notificationContent2.zipDownloader;
        if (dTask != null) {
            dTask.handleResult(Boolean.FALSE);
        }
    }

    public NotificationDismissListener(NotificationContent notificationContent) {
        this.notificationContent = notificationContent;
    }
}
