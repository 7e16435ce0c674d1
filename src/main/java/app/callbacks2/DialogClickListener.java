/*
 * Handles a click with one of three actions picked by the index set at construction: 0 schedules a
 * view update on the purchase screen, 1 closes the settings screen, and any other index dismisses
 * a dialog. The target must have the type that the chosen branch casts it to, or the cast throws.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that runs one of several actions, chosen by its action index.
 */
public final class DialogClickListener implements android.view.View.OnClickListener {
    
    public final int action;
    public final Object target;
    
    public DialogClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }
    
    @Override
    public void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                android.os.Looper looper = android.os.Looper.myLooper();
                Intrinsics.checkNotNull(looper);
                // Posts a ViewUpdateRunnable with mode 1 to run 500 ms later on the clicking
                // thread's looper; checkNotNull throws if that thread has no looper.
                new android.os.Handler(looper).postDelayed(new ViewUpdateRunnable(activity, 1), 500L);
                break;
            }
            case 1: {
                android.app.Activity activity = (com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity) target;
                int defaultRequestId = com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                android.app.Dialog dialog = (android.app.Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Every index other than 0 and 1, for example 2 or -1, ends up here.
                dialog.dismiss();
                break;
            }
        }
    }
}
