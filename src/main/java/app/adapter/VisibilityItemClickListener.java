package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a resource row. Only a row whose paid badge is GONE becomes selected.
 */
public final class VisibilityItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ResourceAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ResourceAdapter.ResourceViewHolder resourceViewHolder = (ResourceAdapter.ResourceViewHolder) holder;
        if (resourceViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // When the paid badge is GONE, selection moves and the listener gets the bound index and mode.
        // Otherwise it gets -1, and the selection is left as it was.
        if (resourceViewHolder.binding.paidIcon.getVisibility() == View.GONE) {
            adapter.selectedPosition = resourceViewHolder.getAdapterPosition();
            // The item comes from the live adapter position, while position was captured when the
            // row was bound.
            adapter.listener.onItemClick(adapter.items.get(resourceViewHolder.getAdapterPosition()), position, adapter.mode);
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.listener.onItemClick(adapter.items.get(resourceViewHolder.getAdapterPosition()), -1, adapter.mode);
        adapter.notifyDataSetChanged();
    }

    public VisibilityItemClickListener(RecyclerView.ViewHolder viewHolder, ResourceAdapter resourceAdapter, int position) {
        this.holder = viewHolder;
        this.adapter = resourceAdapter;
        this.position = position;
    }

}
