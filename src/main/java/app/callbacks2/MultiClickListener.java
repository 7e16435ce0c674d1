/*
 * Click handler shared across several screens. The integer picks the action and the target type it
 * expects: 0 and 3 call onBackPressed, 1 schedules a delayed connectivity recheck, 2 shares the
 * saved preview to Facebook after a debounce, and any other value scrolls a fragment's list to the
 * top. target is typed Object because the default branch handles a fragment, not an activity.
 */
package app.callbacks2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dalvolia.ads.AppRater;

import billing.GlobalState;

import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen;
import com.alvinex.creator.maker.dalvolia.app.ui.UnSplashActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.GraphicsFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ContentTagDetailActivity detail = (ContentTagDetailActivity) target;
                detail.onBackPressed();
                return;
            }
            case 1: {
                GraphicActivity graphic = (GraphicActivity) target;
                // onClick runs on the UI thread, so myLooper returns its looper and the delayed
                // task runs there too.
                Looper looper = Looper.myLooper();
                // Action 1 of ActivityDialogRunnable is its default branch: after 500 ms it shows
                // the snackbar again if the network is still unavailable.
                new Handler(looper).postDelayed(new ActivityDialogRunnable(graphic, 1), 500L);
                return;
            }
            case 2: {
                PreviewScreen preview = (PreviewScreen) target;
                // Ignore clicks that follow the previous one within 350 ms
                boolean allowed = true;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Uses the same static timestamp as the other share listeners, so a Facebook tap
                // within 350 ms of any earlier share tap is ignored. For example, a tap at 5000 ms
                // after one at 4800 ms is dropped.
                if (elapsedRealtime - GlobalState.lastClickTime >= 350L) {
                    GlobalState.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    allowed = false;
                }
                if (allowed) {
                    // The root layout is passed along with the activity and saved path to the
                    // share call.
                    ConstraintLayout root = preview.getBinding().root;
                    AppRater.INSTANCE.shareToFacebook(preview, preview.getSavedPath(), root);
                }
                return;
            }
            case 3: {
                UnSplashActivity unSplash = (UnSplashActivity) target;
                unSplash.onBackPressed();
                return;
            }
            // All codes above 3, and any negative code, reach this cast.
            default: {
                GraphicsFragment fragment = (GraphicsFragment) target;
                fragment.getBinding().recyclerView.scrollToPosition(0);
                return;
            }
        }
    }
}
