/*
 * Stores the tapped row's current adapter position as the selection of a CategorySelectAdapter and
 * rebinds the list. Nothing else is called.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectOnClickListener implements View.OnClickListener {
    public final CategorySelectAdapter adapter;
    public final CategorySelectAdapter.CategorySelectViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position is read at tap time, so the stored index matches the row's place now rather
        // than at bind.
        adapter.selectedPosition = holder.getAdapterPosition();
        // Rebinding all rows redraws the old selection as well as the new one.
        adapter.notifyDataSetChanged();
    }

    public SelectOnClickListener(CategorySelectAdapter categorySelectAdapter, CategorySelectAdapter.CategorySelectViewHolder categorySelectViewHolder) {
        this.adapter = categorySelectAdapter;
        this.holder = categorySelectViewHolder;
    }
}
