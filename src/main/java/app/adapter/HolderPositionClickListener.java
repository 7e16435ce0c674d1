/*
 * Reports a tapped content row to the adapter's click listener with both the item and the holder's
 * current adapter position, read at click time.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HolderPositionClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ContentAdapter adapter;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ContentAdapter.ContentViewHolder contentViewHolder = (ContentAdapter.ContentViewHolder) holder;
        // An unbound holder gives NO_POSITION (-1), and such a tap is ignored rather than indexing
        // the list with -1.
        if (contentViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            adapter.clickListener.onItemClick(adapter.items.get(contentViewHolder.getAdapterPosition()), contentViewHolder.getAdapterPosition());
        }
    }

    public HolderPositionClickListener(RecyclerView.ViewHolder viewHolder, ContentAdapter contentAdapter) {
        this.holder = viewHolder;
        this.adapter = contentAdapter;
    }

}
