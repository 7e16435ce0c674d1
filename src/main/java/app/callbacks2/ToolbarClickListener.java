/*
 * Click listener whose type picks both the action and the activity class the captured BaseActivity
 * is cast to. Type 0 calls clearSelectionAndPanels on EditAreaActivity, and type 1 calls
 * changeLayerOrder with ORDER.FRONT. Any other value calls AppRater.Companion.showRatePrompt for
 * SettingActivity after a 350 ms debounce. The type and activity must be paired correctly, because
 * each branch casts without checking.
 */
package app.callbacks2;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;
import app.dalvolia.ads.AppRater;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * 0 and 1 need an EditAreaActivity; every other value needs a SettingActivity.
     */
    public final int type;
    public final BaseActivity activity;

    public ToolbarClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Throws ClassCastException if the activity is not an EditAreaActivity.
                EditAreaActivity editAreaActivity = (EditAreaActivity) activity;
                int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
                editAreaActivity.clearSelectionAndPanels();
                break;
            case 1:
                EditAreaActivity orderActivity = (EditAreaActivity) activity;
                int defaultIndex2 = EditAreaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                orderActivity.changeLayerOrder(EditAreaActivity.ORDER.FRONT);
                break;
            default:
                // Throws ClassCastException for a non-SettingActivity.
                SettingActivity settingActivity = (SettingActivity) activity;
                int requestId = SettingActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                boolean clickAllowed = false;
                // debounce: ignore clicks that come within 350 ms of the previous one
                if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                    // GlobalState.elapsedTime is also written by NewCanvasClickListener. An
                    // accepted new-canvas click at 1000 ms therefore drops a rate click at 1200 ms
                    // (200 < 350), and a click at 1400 ms is accepted.
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    AppRater.Companion.showRatePrompt(settingActivity);
                    break;
                }
                break;
        }
    }
}
