/*
 * Reports a tapped font category to the adapter's listener, then marks it selected and rebinds
 * every row.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final FontCategoryAdapter adapter;
    public final FontCategoryAdapter.FontCategoryViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The category and its index come from position, fixed when the listener was made, while
        // the selection uses the live adapter position. The two differ only if rows shifted since
        // binding.
        adapter.clickListener.onItemClick(adapter.categories.get(position), position);
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    public ItemSelectClickListener(FontCategoryAdapter fontCategoryAdapter, int position, FontCategoryAdapter.FontCategoryViewHolder fontCategoryViewHolder) {
        this.adapter = fontCategoryAdapter;
        this.position = position;
        this.holder = fontCategoryViewHolder;
    }

}
