/*
 * Click handler for two screens: action 0 retries loading tag data after a short delay, and any
 * other value shares the saved preview to Instagram behind the shared 350 ms click debounce. The
 * stored BaseActivity is cast to the screen each branch needs.
 */
package app.callbacks2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dalvolia.ads.AppRater;

import billing.GlobalState;
import billing.NetworkUtils;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen;

public final class PreviewClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public PreviewClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ContentTagDetailActivity detail = (ContentTagDetailActivity) activity;
                Looper looper = Looper.myLooper();
                // After 500 ms on the UI thread's looper, the network is checked once. If it is
                // up, fetchTagData runs; otherwise the snackbar is shown and nothing else is
                // retried.
                new Handler(looper).postDelayed(() -> { if (NetworkUtils.INSTANCE.isNetworkAvailable(detail)) detail.fetchTagData(); else detail.getSnackbar().show(); }, 500L);
                return;
            }
            default: {
                PreviewScreen preview = (PreviewScreen) activity;
                // Ignore clicks that follow the previous one within 350 ms
                boolean allowed = true;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // GlobalState.lastClickTime is shared with the Facebook and generic share
                // listeners. For example, an Instagram tap 100 ms after a Facebook tap fails the
                // check and leaves the timestamp unchanged.
                if (elapsedRealtime - GlobalState.lastClickTime >= 350L) {
                    GlobalState.lastClickTime = SystemClock.elapsedRealtime();
                } else {
                    allowed = false;
                }
                if (allowed) {
                    ConstraintLayout root = preview.getBinding().root;
                    AppRater.INSTANCE.shareToInstagram(preview, preview.getSavedPath(), root);
                }
                return;
            }
        }
    }
}
