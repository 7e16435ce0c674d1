package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the tapped row the selected one. Nothing else is reported.
 */
public final class SelectOnClickListener implements View.OnClickListener {
    public final CategorySelectAdapter adapter;
    public final CategorySelectAdapter.CategorySelectViewHolder holder;

    @Override
    public final void onClick(View view) {
        CategorySelectAdapter categorySelectAdapter = this.adapter;
        CategorySelectAdapter.CategorySelectViewHolder categorySelectViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(categorySelectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(categorySelectViewHolder, "$holder");
        // A holder with no position yields -1, which leaves no row selected.
        categorySelectAdapter.selectedPosition = categorySelectViewHolder.getAdapterPosition();
        // A full rebind is needed because the previously selected row must redraw too.
        categorySelectAdapter.notifyDataSetChanged();
    }

    public SelectOnClickListener(CategorySelectAdapter categorySelectAdapter, CategorySelectAdapter.CategorySelectViewHolder categorySelectViewHolder) {
        this.adapter = categorySelectAdapter;
        this.holder = categorySelectViewHolder;
    }
}
