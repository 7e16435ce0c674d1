/*
 * Passes a long press on a saved-item row to the adapter listener as the holder's current adapter
 * position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressListener implements View.OnLongClickListener {
    public final SavedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        adapter.listener.onLongPressed(holder.getAdapterPosition());
        // Returning true consumes the long press, so the view does not also deliver a click when
        // the finger lifts.
        return true;
    }



    public LongPressListener(SavedAdapter savedAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = savedAdapter;
        this.holder = viewHolder;
    }
}
