/*
 * Routes one click to one of two actions chosen by kind. Kind 0 reports the tapped Unsplash item
 * to the adapter listener's author callback. Any other kind closes a dialog and confirms through
 * its callback. The two Object fields hold whatever pair that kind needs and are cast on each
 * click.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import billing.DialogHelper;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two uses picked by kind. With kind 0, first is an UnsplashAdapter and second its
 * UnsplashViewHolder. Any other kind expects a Dialog then a DialogCallback. Wrong types fail with
 * ClassCastException.
 */
public final class AuthorOrDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UnsplashAdapter unsplashAdapter = (UnsplashAdapter) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                Intrinsics.checkNotNullParameter(unsplashAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                ClickListenerAdapter listenerAdapter = unsplashAdapter.listener;
                // The item is fetched at the holder's live position at click time. A null entry
                // throws at the check below instead of reaching onItemAuthorClick.
                UnSplashResponse.UnSplashResponseItem unSplashResponseItem = unsplashAdapter.items.get(((UnsplashAdapter.UnsplashViewHolder) viewHolder).getAdapterPosition());
                Intrinsics.checkNotNull(unSplashResponseItem);
                listenerAdapter.onItemAuthorClick(unSplashResponseItem);
                return;
            default:
                Dialog dialog = (Dialog) this.first;
                DialogHelper.DialogCallback dialogCallback = (DialogHelper.DialogCallback) this.second;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(dialogCallback, "$dialogClick");
                // The dialog is dismissed before onConfirm runs, so the callback sees it already
                // closed.
                dialog.dismiss();
                dialogCallback.onConfirm();
        }
    }

    /**
     * Argument order is first, second, then kind, and the casts in onClick rely on the pair
     * matching the kind given.
     */
    public AuthorOrDismissClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
