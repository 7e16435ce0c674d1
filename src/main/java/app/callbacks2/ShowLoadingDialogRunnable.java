/*
 * Runnable that shows EditAreaActivity's loading dialog when run.
 */
package app.callbacks2;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

public final class ShowLoadingDialogRunnable implements Runnable {
    public final EditAreaActivity activity;

    public ShowLoadingDialogRunnable(EditAreaActivity editAreaActivity) {
        this.activity = editAreaActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditAreaActivity editAreaActivity = this.activity;
        // Throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
        Dialog dialog = editAreaActivity.loadingDialog;
        // loadingDialog must be assigned before this runs. If it is null,
        // throwUninitializedPropertyAccessException throws with the property name, so show is
        // reached only with a dialog.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
        dialog.show();
    }
}
