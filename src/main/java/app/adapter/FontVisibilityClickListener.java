package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same rule as the background resource rows. A row whose paid badge is GONE becomes selected and
 * reports its bound position.
 */
public final class FontVisibilityClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final BackgroundItemAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        BackgroundItemAdapter AB = this.adapter;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(AB, "this$0");
        BackgroundItemAdapter.BackgroundItemViewHolder holder1 = (BackgroundItemAdapter.BackgroundItemViewHolder) holder;
        if (holder1.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // A row with a visible paid badge reports -1 and keeps the current selection. Both paths
        // rebind every row.
        if (holder1.binding.paidIcon.getVisibility() == View.GONE) {
            AB.selectedPosition = holder1.getAdapterPosition();
            // The item uses the live adapter position, while pos is the value captured at bind.
            AB.listener.onItemClick(AB.items.get(holder1.getAdapterPosition()), pos, AB.proMode);
            AB.notifyDataSetChanged();
        } else {
            AB.listener.onItemClick(AB.items.get(holder1.getAdapterPosition()), -1, AB.proMode);
            AB.notifyDataSetChanged();
        }
    }
    public FontVisibilityClickListener(RecyclerView.ViewHolder viewHolder, BackgroundItemAdapter backgroundItemAdapter, int i) {
        this.holder = viewHolder;
        this.adapter = backgroundItemAdapter;
        this.position = i;
    }
}
