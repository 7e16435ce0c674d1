/*
 * A Runnable holding two untyped objects and an integer kind that picks one of three actions:
 * finishing a scheduler job, closing the edit screen's loading dialog and applying a bitmap to the
 * selected sticker, or reacting to a purchase event. The kind decides which types first and second
 * must have, and the casts in run() throw if they do not match.
 */
package app.scheduling;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.graphics.Bitmap;

import app.sticker.StickerView;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

public final class DispatchTask implements Runnable {

    // Selects which of the three callbacks run() performs.
    public final int kind;
    /**
     * For kind 0 this is the service, for kind 1 the activity, and for any other kind the event.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.w;
                // Passing false tells the system that the job does not need to be rescheduled.
                service.jobFinished(jobParameters, false);
                return;
            case 1:
                final EditAreaActivity editActivity = (EditAreaActivity) this.first;
                final Bitmap resource = (Bitmap) this.second;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                Intrinsics.checkNotNullParameter(resource, "$resource");
                Dialog dialog = editActivity.loadingDialog;
                // An unset dialog throws instead of being skipped, so kind 1 assumes the activity
                // has already created it.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                dialog.dismiss();
                GlobalState globalState = GlobalState.INSTANCE;
                StickerView stickerView = globalState.selectedImage;
                // If no sticker is selected, the bitmap is dropped silently.
                if (stickerView != null) {
                    stickerView.setGradientBitmap(resource);
                }

                return;
            // Every kind other than 0 or 1 lands here, with second expected to be the purchase
            // activity.
            default:
                EventModel event = (EventModel) this.first;
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.second;
                int i2 = PurchaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // When an update is needed, pro content is shown, billing connects, and any
                // snackbar is dismissed. Otherwise the existing snackbar is shown, if there is
                // one.
                if (event.getNeedUpdate()) {
                    purchaseActivity.showProContent(true);
                    purchaseActivity.connectBillingClient();
                    BaseTransientBottomBar baseTransientBottomBar = purchaseActivity.snackbar;
                    if (baseTransientBottomBar != null) {
                        baseTransientBottomBar.dismiss();
                    }
                } else {
                    Snackbar snackbar = purchaseActivity.snackbar;
                    if (snackbar != null) {
                        snackbar.show();
                    }
                }
        }
    }
    public DispatchTask(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
