/*
 * Runnable that shows the download dialog held by the tag detail activity.
 */
package app.callbacks2;

import android.app.Dialog;

import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDownloadDialogTask implements Runnable {
    public final ContentTagDetailActivity activity;

    @Override
    public final void run() {
        ContentTagDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = activity.downloadDialog;
        Dialog dialog2 = dialog;
        // If downloadDialog has not been assigned, the run throws an uninitialized-property
        // exception instead of skipping the show, so the dialog must be created before this task
        // runs.
        if (dialog != null) {
            dialog2.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("downloadDialog");
            throw null;
        }
    }

    public ShowDownloadDialogTask(ContentTagDetailActivity activity) {
        this.activity = activity;
    }
}
