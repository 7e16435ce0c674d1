package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Reports a tag row with its live adapter position. The same index picks the item and is passed
 * on.
 */
public final class TagClickListener implements View.OnClickListener {
    public final TagDetailAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        TagDetailAdapter AB = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(AB, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ClickListenerAdapter adapter1 = AB.listener;
        ArrayList<TagDetailResponse.Data> list = AB.items;
        TagDetailAdapter.TagViewHolder tagViewHolder = (TagDetailAdapter.TagViewHolder) holder;
        // An unbound holder gives -1 here; such a tap is ignored.
        int position = tagViewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter1.onItemClick(list.get(position), position);
    }

    public TagClickListener(TagDetailAdapter tagDetailAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = tagDetailAdapter;
        this.holder = viewHolder;
    }

}
