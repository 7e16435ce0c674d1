/*
 * Handles two editor clicks by action code: 0 passes a debounced click on the background sticker
 * to that sticker's operation listener, and any other code calls changeLayerOrder with ORDER.DOWN.
 * Action 0 reads and writes the same static GlobalState.elapsedTime stamp as the other debounced
 * listeners, so an accepted click in any of them starts a shared 350 ms window.
 */
package app.callbacks2;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import app.sticker.StickerView;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;

public final class EditAreaClickListener implements View.OnClickListener {
    public final EditAreaActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared only when the debounce rejects the click.
        boolean clicked = true;
        switch (this.action) {
            case 0: {
                EditAreaActivity activity = this.activity;
                int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.d("", "");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                // Ignore clicks that follow the previous one within 350 ms
                if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                    // Rejected taps do not move the stamp, so taps every 100 ms starting at 0 get
                    // through at 0, 400 and 800 ms.
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                } else {
                    clicked = false;
                }
                if (clicked) {
                    StickerView backgroundView = activity.getBackgroundView();
                    // With no background sticker there is nothing to pass the click to, so it ends
                    // without effect.
                    if (backgroundView == null) {
                        return;
                    }
                    backgroundView.getOperationListener().onOperation(backgroundView);
                    return;
                }
                return;
            }
            default: {
                EditAreaActivity activity2 = this.activity;
                int defaultIndex2 = EditAreaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.changeLayerOrder(EditAreaActivity.ORDER.DOWN);
                return;
            }
        }
    }

    public EditAreaClickListener(EditAreaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
