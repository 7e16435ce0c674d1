/*
 * Handles two kinds of click picked by kind. Kind 0 takes a RatioAdapter and its holder and moves
 * the selection to the tapped ratio row. Any other kind takes a Dialog then a DialogCallback,
 * closes the dialog and calls onSkip.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import billing.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RatioAdapter ratioAdapter = (RatioAdapter) this.first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                Intrinsics.checkNotNullParameter(ratioAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ratioAdapter.selectedPosition = ((RatioAdapter.RatioViewHolder) holder).getAdapterPosition();
                // Rebinds every row so the old and new selected ratios both redraw. No listener is
                // called from here.
                ratioAdapter.notifyDataSetChanged();
                return;
            default:
                Dialog dialog = (Dialog) this.first;
                DialogHelper.DialogCallback dialogCallback = (DialogHelper.DialogCallback) this.second;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(dialogCallback, "$dialogClick");
                // Here the dialog closes before onSkip, the reverse of the skip path in
                // FontClickListener.
                dialog.dismiss();
                dialogCallback.onSkip();
        }
    }

    public SwitchClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
