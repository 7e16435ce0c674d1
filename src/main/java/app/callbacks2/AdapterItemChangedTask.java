/*
 * Runnable that tells the detail screen's RecyclerView adapter that the item at the stored
 * position changed, so only that row is rebound.
 */
package app.callbacks2;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemChangedTask implements Runnable {
    public final ContentTagDetailActivity activity;
    public final int position;

    @Override
    public final void run() {
        ContentTagDetailActivity activity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecyclerView.Adapter adapter = activity.adapter;
        // A null adapter means the activity has not assigned it yet; the run then throws an
        // uninitialized-property exception instead of skipping the refresh.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyItemChanged(position);
    }

    public AdapterItemChangedTask(ContentTagDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
