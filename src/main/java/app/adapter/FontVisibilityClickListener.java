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
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        BackgroundItemAdapter.BackgroundItemViewHolder itemViewHolder = (BackgroundItemAdapter.BackgroundItemViewHolder) holder;
        if (itemViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // A row with a visible paid badge reports -1 and keeps the current selection. Both paths
        // rebind every row.
        if (itemViewHolder.binding.paidIcon.getVisibility() == View.GONE) {
            adapter.selectedPosition = itemViewHolder.getAdapterPosition();
            // The item uses the live adapter position, while position is the value captured at bind.
            adapter.listener.onItemClick(adapter.items.get(itemViewHolder.getAdapterPosition()), position, adapter.proMode);
            adapter.notifyDataSetChanged();
        } else {
            adapter.listener.onItemClick(adapter.items.get(itemViewHolder.getAdapterPosition()), -1, adapter.proMode);
            adapter.notifyDataSetChanged();
        }
    }
    public FontVisibilityClickListener(RecyclerView.ViewHolder viewHolder, BackgroundItemAdapter backgroundItemAdapter, int position) {
        this.holder = viewHolder;
        this.adapter = backgroundItemAdapter;
        this.position = position;
    }
}
