/*
 * Resolves the ImageFileModel at the holder's current adapter position and passes it to the
 * adapter listener's onMore.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MoreClickListener implements View.OnClickListener {
    public final SavedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ClickListenerAdapter clickListenerAdapter = adapter.listener;
        // The position is read at click time, so a row moved since binding still maps to its own
        // file.
        ImageFileModel model = adapter.items.get(holder.getAdapterPosition());
        // Throws with this message if the slot holds null, so onMore never receives null.
        Intrinsics.checkNotNullExpressionValue(model, "list[holder.adapterPosition]");
        clickListenerAdapter.onMore(model);
    }



    public MoreClickListener(SavedAdapter savedAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = savedAdapter;
        this.holder = viewHolder;
    }

}
