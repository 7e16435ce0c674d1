package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a background row. Only a row whose paid badge is GONE becomes selected.
 */
public final class ItemVisibilityClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final BackgroundResourceAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        BackgroundResourceAdapter.BackgroundResourceViewHolder resourceViewHolder = (BackgroundResourceAdapter.BackgroundResourceViewHolder) holder;
        if (resourceViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // When the paid badge is GONE, selection moves and the listener gets the bound position. Otherwise
        // the listener gets -1 and the selection stays unchanged.
        if (resourceViewHolder.binding.paidIcon.getVisibility() == View.GONE) {
            adapter.selectedPosition = resourceViewHolder.getAdapterPosition();
            // The item comes from the live adapter position, but the reported index is the one
            // captured at bind.
            adapter.listener.onItemClick(adapter.items.get(resourceViewHolder.getAdapterPosition()), position, adapter.proMode);

            adapter.notifyDataSetChanged();
        } else {
            adapter.listener.onItemClick(adapter.items.get(resourceViewHolder.getAdapterPosition()), -1, adapter.proMode);

            adapter.notifyDataSetChanged();
        }
    }

    public ItemVisibilityClickListener(RecyclerView.ViewHolder viewHolder, BackgroundResourceAdapter backgroundResourceAdapter, int position) {
        this.holder = viewHolder;
        this.adapter = backgroundResourceAdapter;
        this.position = position;
    }

}
