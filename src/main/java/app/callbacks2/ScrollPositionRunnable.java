/*
 * Runnable that smooth-scrolls EditAreaActivity's rvMain list to a position and its rvSub list to
 * an offset. It does nothing when the position is negative.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

public final class ScrollPositionRunnable implements Runnable {
    public final int position;
    public final EditAreaActivity activity;
    public final int offset;

    public ScrollPositionRunnable(int position, EditAreaActivity editAreaActivity, int offset) {
        this.position = position;
        this.activity = editAreaActivity;
        this.offset = offset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int position = this.position;
        EditAreaActivity editAreaActivity = this.activity;
        int offset = this.offset;
        int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
        // Throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
        // The sign of position gates both scrolls. Position -1 with offset 3 scrolls neither list;
        // position 2 with offset 3 scrolls rvMain to 2 and rvSub to 3.
        if (position >= 0) {
            editAreaActivity.getBinding().rvMain.smoothScrollToPosition(position);
            editAreaActivity.getBinding().rvSub.smoothScrollToPosition(offset);
        }
    }
}
