/*
 * Reports a tapped tag detail row to the adapter's listener. It passes both the
 * TagDetailResponse.Data item and its position, each taken from the holder's live adapter position
 * at click time.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TagClickListener implements View.OnClickListener {
    public final TagDetailAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ClickListenerAdapter listener = adapter.listener;
        ArrayList<TagDetailResponse.Data> list = adapter.items;
        // An unbound holder gives -1 here; such a tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The one checked position feeds both the lookup and the callback, so the reported index
        // is exactly the item's slot.
        listener.onItemClick(list.get(position), position);
    }

    public TagClickListener(TagDetailAdapter tagDetailAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = tagDetailAdapter;
        this.holder = viewHolder;
    }

}
