/*
 * Used for two things depending on the owner: running the event store's clean-up inside a critical
 * section, or, on a click, showing a long snackbar on the purchase screen saying there is nothing
 * to restore.
 */
package app.scheduling;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.ClickCallback;
import androidx.core.content.ContextCompat;
import persistence.EventStore;
import sync.SyncGuard;

import com.google.android.material.snackbar.Snackbar;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

public final class RestoreClickListener implements SyncGuard.CriticalSection, ClickCallback {

    public final Object owner;

    @Override
    public final Object execute() {
        EventStore eventStore = (EventStore) this.owner;
        // The clean-up result is passed back as the critical section's value.
        return eventStore.cleanUp();
    }

    @Override
    public final void onClick() {
        PurchaseActivity activity = (PurchaseActivity) this.owner;

        int i = PurchaseActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The snackbar is anchored to the coordinator layout so that it sits inside the screen's
        // root layout.
        CoordinatorLayout coordinateLayout = activity.getBinding().rootCordinate;
        Intrinsics.checkNotNullExpressionValue(coordinateLayout, "binding.rootCordinate");

        String string = activity.getString(R.string.str_noting_to_restore);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_noting_to_restore)");
        Snackbar snackbar = Snackbar.make(coordinateLayout, string, Snackbar.LENGTH_LONG);
        // The background, action text and message text each get a color from the activity's
        // resources before the snackbar is shown.
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.black_q));
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.color_snackbar_yellow));
        snackbar.setTextColor(ContextCompat.getColor(activity, R.color.white_q));
        snackbar.show();
    }

    public RestoreClickListener(final Object owner) {
        this.owner = owner;
    }
}
