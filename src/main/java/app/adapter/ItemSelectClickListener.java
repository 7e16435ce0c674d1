package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports a font category and stores it as selected. The category is looked up by the position
 * captured at bind. The selection uses the live adapter position.
 */
public final class ItemSelectClickListener implements View.OnClickListener {
    public final FontCategoryAdapter adapter;
    public final FontCategoryAdapter.FontCategoryViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        FontCategoryAdapter adapter1 = this.adapter;
        int pos = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The listener runs before selectedPosition changes, so it still sees the previous
        // selection.
        adapter1.clickListener.onItemClick(adapter1.categories.get(pos), pos);
        adapter1.selectedPosition = viewHolder.getAdapterPosition();
        adapter1.notifyDataSetChanged();
    }

    public ItemSelectClickListener(FontCategoryAdapter fontCategoryAdapter, int i, FontCategoryAdapter.FontCategoryViewHolder fontCategoryViewHolder) {
        this.adapter = fontCategoryAdapter;
        this.position = i;
        this.holder = fontCategoryViewHolder;
    }

}
