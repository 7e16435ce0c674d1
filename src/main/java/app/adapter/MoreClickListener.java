package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the more action for a saved row. The entry at the live adapter position must be an
 * ImageFileModel, or the cast throws.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        SavedAdapter adapterAb = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapterAb, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        ClickListenerAdapter clickListenerAdapter = adapterAb.listener;
        ImageFileModel model = (ImageFileModel) adapterAb.items.get(((SavedAdapter.SavedViewHolder) viewHolder).getAdapterPosition());
        // A null entry throws here, naming the list lookup, instead of reaching onMore.
        Intrinsics.checkNotNullExpressionValue(model, "list[holder.adapterPosition]");
        clickListenerAdapter.onMore(model);
    }



    public MoreClickListener(SavedAdapter savedAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = savedAdapter;
        this.holder = viewHolder;
    }

}
