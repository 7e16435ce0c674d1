/*
 * A single click handler serves three screens, chosen by the variant code. Variant 0 forwards to
 * FolderListAdapter.onItemViewClick with the holder. Variant 1 passes the ContentTagAdapter item
 * at the holder's position to that adapter's clickListener. Any other value calls onDelete and
 * then dismisses the dialog.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickListenerAdapter;
import app.adapter.ContentTagAdapter;

public final class FolderClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0: {
                FolderListAdapter.onItemViewClick((FolderListAdapter) this.owner, (FolderListAdapter.FolderListItemHolder) this.payload, view);
                return;
            }
            case 1: {
                ContentTagAdapter contentTagAdapter = (ContentTagAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.payload;
                // The adapter position is read at click time, so it reflects any moves made since
                // the holder was bound.
                contentTagAdapter.clickListener.onItemClick(contentTagAdapter.items.get(((ContentTagAdapter.ContentTagViewHolder) holder).getAdapterPosition()));
                return;
            }
            default: {
                ClickListenerAdapter baseListener = (ClickListenerAdapter) this.owner;
                Dialog dialog = (Dialog) this.payload;
                // onDelete runs before dismiss, so the dialog is still showing while the delete
                // callback runs.
                baseListener.onDelete();
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The arguments are owner, payload and variant. The owner and payload must have the types the
     * variant casts to, or onClick throws ClassCastException.
     */
    public FolderClickListener(Object object, Object object2, int n) {
        this.variant = n;
        this.owner = object;
        this.payload = object2;
    }
}
