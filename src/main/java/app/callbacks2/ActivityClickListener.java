/*
 * Routes a click to one of three activity actions chosen by the integer given at construction: 0
 * scrolls the tag detail list to its top, 1 shares the preview's saved image, and any other value
 * calls onBackPressed on the ration selection screen. Each branch casts the stored activity to the
 * type it expects, so the action code and activity must match or a ClassCastException is thrown.
 */
package app.callbacks2;

import android.os.SystemClock;
import android.view.View;

import app.dalvolia.ads.AppRater;

import billing.GlobalState;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen;
import com.alvinex.creator.maker.dalvolia.app.ui.RationSelectionActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ContentTagDetailActivity detail = (ContentTagDetailActivity) activity;
                detail.getBinding().recyclerView.scrollToPosition(0);
                return;
            }
            case 1: {
                PreviewScreen preview = (PreviewScreen) activity;
                // Ignore clicks that follow the previous one within 350 ms
                boolean allowed = false;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // GlobalState.lastClickTime is static and is also read by MultiClickListener and
                // PreviewClickListener, so one debounce window covers all of their share buttons.
                // For example, last click at 1000 ms and now 1200 ms gives 200 < 350: the click is
                // dropped and the timestamp stays at 1000.
                if (elapsedRealtime - GlobalState.lastClickTime >= 350L) {
                    GlobalState.lastClickTime = SystemClock.elapsedRealtime();
                    allowed = true;
                }
                if (allowed) {
                    AppRater.INSTANCE.shareImage(preview, preview.getSavedPath());
                }
                return;
            }
            // Every action other than 0 and 1 lands here, not only 2.
            default: {
                RationSelectionActivity selection = (RationSelectionActivity) activity;
                selection.onBackPressed();
                return;
            }
        }
    }
}
