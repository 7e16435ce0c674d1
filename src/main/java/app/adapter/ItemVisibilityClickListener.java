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
        RecyclerView.ViewHolder holder = this.holder;
        BackgroundResourceAdapter AB = this.adapter;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(AB, "this$0");
        BackgroundResourceAdapter.BackgroundResourceViewHolder holder1 = (BackgroundResourceAdapter.BackgroundResourceViewHolder) holder;
        if (holder1.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // When the paid badge is GONE, selection moves and the listener gets the bound position. Otherwise
        // the listener gets -1 and the selection stays unchanged.
        if (holder1.binding.paidIcon.getVisibility() == View.GONE) {
            AB.selectedPosition = holder1.getAdapterPosition();
            // The item comes from the live adapter position, but the reported index is the one
            // captured at bind.
            AB.listener.onItemClick(AB.items.get(holder1.getAdapterPosition()), pos, AB.proMode);

            AB.notifyDataSetChanged();
        } else {
            AB.listener.onItemClick(AB.items.get(holder1.getAdapterPosition()), -1, AB.proMode);

            AB.notifyDataSetChanged();
        }
    }

    public ItemVisibilityClickListener(RecyclerView.ViewHolder viewHolder, BackgroundResourceAdapter backgroundResourceAdapter, int i) {
        this.holder = viewHolder;
        this.adapter = backgroundResourceAdapter;
        this.position = i;
    }

}
