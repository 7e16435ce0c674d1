/*
 * Dexter error listener for EditAreaActivity. When a permission request reports an error, it
 * passes the activity and the name of the DexterError constant to the static h method of f1.
 */
package app.callbacks2;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import kotlin.jvm.internal.Intrinsics;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final EditAreaActivity activity;

    public PermissionErrorListener(EditAreaActivity editAreaActivity) {
        this.activity = editAreaActivity;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        EditAreaActivity editAreaActivity = this.activity;
        int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
        // Throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
        // name() is called directly, so dexterError must be non-null.
        com.onesignal.f1.h(editAreaActivity, dexterError.name());
    }
}
