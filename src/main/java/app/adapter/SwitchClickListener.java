package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import billing.DialogHelper;
import app.utils.IntrinsicChecks;

/**
 * One class serves two uses picked by kind. With kind 0, first is a RatioAdapter and second its
 * holder. Any other kind expects a Dialog and a DialogCallback. Mismatched objects fail with
 * ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RatioAdapter AB = (RatioAdapter) this.first;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.second;
                IntrinsicChecks.checkNotNullParameter(AB, "this$0");
                IntrinsicChecks.checkNotNullParameter(holder, "$holder");
                AB.selectedPosition = ((RatioAdapter.RatioViewHolder) holder).getAdapterPosition();
                AB.notifyDataSetChanged();
                return;
            default:
                Dialog dialog = (Dialog) this.first;
                DialogHelper.DialogCallback dialogCallback = (DialogHelper.DialogCallback) this.second;
                IntrinsicChecks.checkNotNullParameter(dialog, "$dialog");
                IntrinsicChecks.checkNotNullParameter(dialogCallback, "$dialogClick");
                // The dialog is dismissed before onSkip runs.
                dialog.dismiss();
                dialogCallback.onSkip();
        }
    }

    public SwitchClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
