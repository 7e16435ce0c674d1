/*
 * Dispatches clicks by the variant code set at construction and casts the held activity to the
 * type each variant expects. Variant 0 forwards to GalleryViewActivity.onMenuClick. Variant 1
 * clears the edit area's selection and panels. Variant 2 opens settings from the main screen. Any
 * other value flips the stored list_type layout flag on the settings screen. Variant 2 and the
 * default case accept a tap only if 350 ms have passed since the last accepted tap, which is
 * recorded in the shared GlobalState.elapsedTime.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;

import prefs.PrefsHelper;
import billing.GlobalState;

public final class GalleryMenuListener implements View.OnClickListener {
    public final int variant;
    public final BaseActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0: {
                GalleryViewActivity.onMenuClick((GalleryViewActivity) this.activity, view);
                return;
            }
            case 1: {
                EditAreaActivity editAreaActivity = (EditAreaActivity) this.activity;
                int n = EditAreaActivity.DEFAULT_INDEX;
                editAreaActivity.clearSelectionAndPanels();
                return;
            }
            case 2: {
                Activity mainActivity = (MainActivity) this.activity;
                int n = MainActivity.DEFAULT_VALUE;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                boolean allowed = true;
                // Suppose the last accepted tap was at 1000 ms and this tap is at 1200 ms. The gap
                // is 200, which is below 350, so allowed becomes false and the stamp stays at
                // 1000. A tap at 1400 would pass and restamp.
                if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                } else {
                    allowed = false;
                }
                if (allowed) {
                    mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                }
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.activity;
                int n = SettingActivity.DEFAULT_REQUEST_ID;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                boolean allowed = false;
                // This is the same shared debounce as above, so a settings tap that closely
                // follows an accepted tap on another screen is also ignored.
                if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                    allowed = true;
                }
                if (allowed) {
                    Boolean defaultValue = Boolean.FALSE;
                    // A missing key reads as false, so the first accepted toggle stores true.
                    // After that, each accepted tap flips the stored value.
                    Object isList = PrefsHelper.get("list_type", defaultValue);
                    // toggle between list and grid layout
                    if ((Boolean) isList) {
                        PrefsHelper.put("list_type", defaultValue);
                    } else {
                        PrefsHelper.put("list_type", Boolean.TRUE);
                    }
                    // The flag is read back from the preferences rather than taken from the
                    // branch, so the activity receives exactly what was stored. The second
                    // argument is passed as true.
                    Object updated = PrefsHelper.get("list_type", defaultValue);
                    settingActivity.setListViewType((Boolean) updated, true);
                }
                return;
            }
        }
    }

    public GalleryMenuListener(BaseActivity baseActivity, int n) {
        this.variant = n;
        this.activity = baseActivity;
    }
}
