/*
 * Runnable whose type picks the action: type 0 re-runs a TextStickerView's layout, and any other
 * type treats the target as MainActivity and calls its offline handler when NetworkUtils reports
 * no connection.
 */
package app.editor;

import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import billing.NetworkUtils;

public final class DeferredCall implements Runnable {

    public final Object target;

    public final int type;

    public DeferredCall(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target must match the type's cast, or run throws ClassCastException.
        switch (this.type) {
            case 0:
                ((TextStickerView) this.target).updateLayout();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNull(mainActivity, "this$0");
                if (!NetworkUtils.Companion.isConnected(mainActivity)) {
                    mainActivity.getOfflineHandler().handle();
                    return;
                }
                return;
        }
    }
}
