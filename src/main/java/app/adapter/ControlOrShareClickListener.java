/*
 * Handles two kinds of click picked by kind. With Constant.CONTROL_CLICK, first is a
 * ControlAdapter and second its holder: the tapped control's option is reported, made the selected
 * option and scrolled into view unless it is DUPLICATE, and then every row is rebound. Any other
 * kind takes a ClickListenerAdapter then a Dialog, triggers onShare and closes the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ControlModel;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ControlOrShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case Constant.CONTROL_CLICK:
                ControlAdapter controlAdapter = (ControlAdapter) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                Intrinsics.checkNotNullParameter(controlAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                ClickListenerAdapter listenerAdapter = controlAdapter.clickListener;
                ArrayList<ControlModel> controls = controlAdapter.controls;
                RecyclerView.ViewHolder controlViewHolder = (ControlAdapter.ControlViewHolder) viewHolder;
                // The listener is told about every option, DUPLICATE included, before the
                // selection is updated.
                listenerAdapter.onControlClick(controls.get(controlViewHolder.getAdapterPosition()).getOption());
                // Duplicating is a one-off action, so it does not become the selected option
                if (controlAdapter.controls.get(controlViewHolder.getAdapterPosition()).getOption() != EditAreaActivity.OPTION.DUPLICATE) {
                    controlAdapter.selectedOption = controlAdapter.controls.get(controlViewHolder.getAdapterPosition()).getOption();
                    controlAdapter.recyclerView.smoothScrollToPosition(controlViewHolder.getAdapterPosition());
                }
                // Runs for DUPLICATE too, rebinding all rows even though selectedOption is
                // unchanged.
                controlAdapter.notifyDataSetChanged();
                return;
            default:
                // Here first is the listener and second the dialog, the reverse of the
                // Dialog-first order AuthorOrDismissClickListener uses.
                ClickListenerAdapter baseListener = (ClickListenerAdapter) this.first;
                Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(baseListener, "$baseListener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                baseListener.onShare();
                // onShare runs while the dialog is still showing, and the dialog closes only
                // afterwards.
                dialog.dismiss();
        }

    }

    public ControlOrShareClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
