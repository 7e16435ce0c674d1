package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one category row. The row at adapter position 0 is reported to the listener
 * but never becomes the selected row.
 */
public final class SelectableItemClickListener implements View.OnClickListener {
    public final CategoryGalleryAdapter.CategoryViewHolder holder;
    public final CategoryGalleryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        CategoryGalleryAdapter AB = this.adapter;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(AB, "this$0");
        // The item is read with the position captured at bind time. A holder with no position (-1)
        // matches neither branch, so the click is ignored.
        if (holder.getAdapterPosition() == 0) {
            AB.listener.onItemClick(AB
                    .items.get(pos), pos);

        } else if (holder.getAdapterPosition() > 0) {
            AB.listener.onItemClick(AB
                    .items.get(pos), pos);
            AB.selectedPosition = holder.getAdapterPosition();
            // Rebinds every row so the old highlight is cleared along with the new one drawn.
            AB.notifyDataSetChanged();
        }
    }

    public SelectableItemClickListener(CategoryGalleryAdapter.CategoryViewHolder categoryViewHolder, CategoryGalleryAdapter categoryAdapter, int i) {
        this.holder = categoryViewHolder;
        this.adapter = categoryAdapter;
        this.position = i;
    }
}
