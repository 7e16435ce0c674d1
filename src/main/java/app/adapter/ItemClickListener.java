/*
 * Forwards a tap on a saved-item row to the adapter listener as a bare position, and the listener,
 * not this class, resolves the item.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position is read at tap time and passed through as is, including NO_POSITION (-1)
        // for an unbound holder.
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }

    public ItemClickListener(SavedAdapter savedAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = savedAdapter;
        this.holder = viewHolder;
    }

}
