/*
 * Reports a tapped gallery category to the adapter's listener. For any row after the first, it
 * also makes that row the selected one.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemClickListener implements View.OnClickListener {
    public final CategoryGalleryAdapter.CategoryViewHolder holder;
    public final CategoryGalleryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Row 0 is reported but never becomes selectedPosition. Rows above 0 are reported,
        // selected and rebound. NO_POSITION (-1) matches neither branch, so an unbound tap does
        // nothing. Example: live position 3 reports items[position] and sets selectedPosition to
        // 3.
        if (holder.getAdapterPosition() == 0) {
            adapter.listener.onItemClick(adapter
                    .items.get(position), position);

        } else if (holder.getAdapterPosition() > 0) {
            adapter.listener.onItemClick(adapter
                    .items.get(position), position);
            adapter.selectedPosition = holder.getAdapterPosition();
            adapter.notifyDataSetChanged();
        }
    }

    public SelectableItemClickListener(CategoryGalleryAdapter.CategoryViewHolder categoryViewHolder, CategoryGalleryAdapter categoryAdapter, int position) {
        this.holder = categoryViewHolder;
        this.adapter = categoryAdapter;
        this.position = position;
    }
}
