/*
 * When the tag detail dialog is dismissed, it marks the font and zip downloads held by the
 * activity as inactive. If the screen was opened from elsewhere, it then replaces the screen with
 * MainActivity.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources;
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;

import app.download.DownloadTask;

public final class ContentTagDismissListener implements DialogInterface.OnDismissListener {
    public final ContentTagDetailActivity activity;

    public ContentTagDismissListener(ContentTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each download field is null-checked on its own, so either one may be absent.
        DownloadTaskResources resources = activity.fontDownloadTask;
        if (resources != null) {
            resources.setActive(Boolean.FALSE);
        }
        DownloadTask task = activity.zipDownloadTask;
        if (task != null) {
            task.setActive(Boolean.FALSE);
        }
        // An empty isFrom leaves the user on the detail screen. A non-empty one starts
        // MainActivity and finishes this activity so it is not left behind in the back stack.
        if (activity.isFrom.length() > 0) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
