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
        RecyclerView.ViewHolder viewHolder = this.holder;
        ResourceAdapter adapterAb = this.adapter;
        int i = position;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(adapterAb, "this$0");
        ResourceAdapter.ResourceViewHolder resourceViewHolder = (ResourceAdapter.ResourceViewHolder) viewHolder;
        if (resourceViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // When the paid badge is GONE, selection moves and the listener gets the bound index and mode.
        // Otherwise it gets -1, and the selection is left as it was.
        if (resourceViewHolder.binding.paidIcon.getVisibility() == View.GONE) {
            adapterAb.selectedPosition = resourceViewHolder.getAdapterPosition();
            // The item comes from the live adapter position, while i was captured when the row was
            // bound.
            adapterAb.listener.onItemClick(adapterAb.items.get(resourceViewHolder.getAdapterPosition()), i, adapterAb.mode);
            adapterAb.notifyDataSetChanged();
            return;
        }
        adapterAb.listener.onItemClick(adapterAb.items.get(resourceViewHolder.getAdapterPosition()), -1, adapterAb.mode);
        adapterAb.notifyDataSetChanged();
    }

    public VisibilityItemClickListener(RecyclerView.ViewHolder viewHolder, ResourceAdapter resourceAdapter, int i) {
        this.holder = viewHolder;
        this.adapter = resourceAdapter;
        this.position = i;
    }

}
