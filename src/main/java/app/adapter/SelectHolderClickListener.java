/*
 * Makes the tapped category row the selected one and redraws the list. No listener is notified.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectHolderClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        adapter.selectedPosition = holder.getAdapterPosition();
        // A full rebind is needed so that the previously selected row is redrawn too, not only the
        // tapped one.
        adapter.notifyDataSetChanged();
    }

    public SelectHolderClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;

    }
}
