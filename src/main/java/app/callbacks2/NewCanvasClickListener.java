/*
 * Click listener that, when a click passes a 350 ms debounce, launches EditAreaActivity through
 * the activity's editorLauncher. The launch carries the activity's canvasData under "data" and
 * is_blank_canvas set to true. The last accepted click time is kept in GlobalState.elapsedTime,
 * the same field ToolbarClickListener reads and writes. An accepted click in either listener
 * therefore also blocks the other for 350 ms.
 */
package app.callbacks2;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import billing.GlobalState;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.RationSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NewCanvasClickListener implements View.OnClickListener {
    public final RationSelectionActivity activity;

    public NewCanvasClickListener(RationSelectionActivity rationSelectionActivity) {
        this.activity = rationSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        RationSelectionActivity rationSelectionActivity = this.activity;
        int defaultIndex = RationSelectionActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(rationSelectionActivity, "this$0");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        GlobalState globalState = GlobalState.INSTANCE;
        boolean clickAllowed = false;
        // debounce: ignore clicks that come within 350 ms of the previous one
        if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
            // Worked example: with the last accepted click at 1000 ms, a click at 1200 ms gives
            // 200 < 350 and is dropped, and the stored time is not moved. A click at 1400 ms gives
            // 400 and is accepted, and that time is stored.
            GlobalState.elapsedTime = SystemClock.elapsedRealtime();
            clickAllowed = true;
        }
        if (clickAllowed) {
            ActivityResultLauncher<Intent> launcher = rationSelectionActivity.editorLauncher;
            Intent intent = new Intent(rationSelectionActivity, EditAreaActivity.class);
            intent.putExtra("data", rationSelectionActivity.canvasData);
            intent.putExtra("is_blank_canvas", true);
            // Launching through the ActivityResultLauncher means the editor's result comes back to
            // the callback registered for editorLauncher in RationSelectionActivity.
            launcher.launch(intent);
        }
    }
}
