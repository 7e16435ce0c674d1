/*
 * Click listener that picks its behavior from an action code fixed at construction. Code 0 treats
 * the held activity as an EditAreaActivity and moves the current layer to the front. Every other
 * code treats it as a MainActivity and schedules a DeferredCall half a second later on the current
 * thread's looper. The action code must match the activity's real type, or the cast in onClick
 * throws ClassCastException.
 */
package app.callbacks2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import app.editor.DeferredCall;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    EditAreaActivity editAreaActivity = (EditAreaActivity) this.activity;
                    int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
                    editAreaActivity.setLayerOrder(EditAreaActivity.ORDER.FRONT);
                    return;
                }
            default:
                {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    int defaultIndex = MainActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // Looper.myLooper() returns null on a thread without a looper. Click callbacks
                    // run on the main thread, which has one, so checkNotNull passes there.
                    Looper looper = Looper.myLooper();
                    Intrinsics.checkNotNull(looper);
                    // run the follow-up action after a short delay
                    new Handler(looper).postDelayed(new DeferredCall(mainActivity, 1), 500L);
                    return;
                }
        }
    }

    public ActionClickListener3(BaseActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }
}
