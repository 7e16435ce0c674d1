/*
 * Handles two kinds of click, chosen by the variant given at construction. Variant 0 forwards the
 * click to GalleryViewActivity.onActionClick. Any other value opens FeedBackActivity from the
 * settings screen. The held activity is cast for each variant, so a non-zero variant needs a
 * SettingActivity.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;

import billing.GlobalState;

public final class GalleryActionListener implements View.OnClickListener {
    public final int variant;
    public final BaseActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0: {
                GalleryViewActivity.onActionClick((GalleryViewActivity) this.activity, view);
                return;
            }
            default: {
                Activity activity = (SettingActivity) this.activity;
                int n = SettingActivity.DEFAULT_REQUEST_ID;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                boolean allowed;
                // ignore clicks that follow the previous one within 350 ms
                if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                    // The stamp lives in GlobalState and is shared with other listeners, so a tap
                    // accepted elsewhere also blocks this one for 350 ms. For example, with the
                    // last stamp at 5000, a tap at 5300 is dropped and leaves the stamp unchanged.
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                    allowed = true;
                } else {
                    allowed = false;
                }
                if (allowed) {
                    activity.startActivity(new Intent(activity, FeedBackActivity.class));
                }
                return;
            }
        }
    }

    public GalleryActionListener(BaseActivity baseActivity, int n) {
        this.variant = n;
        this.activity = baseActivity;
    }
}
