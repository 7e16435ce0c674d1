package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

 /**
  * Row click for an Unsplash photo. It reports the item at the live adapter position through
  * onItemClick.
  */
 public final class AuthorClickListener implements View.OnClickListener{
    public final UnsplashAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        UnsplashAdapter AB = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(AB, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        ClickListenerAdapter adapter1 = AB.listener;
        UnSplashResponse.UnSplashResponseItem item = AB.items.get(((UnsplashAdapter.UnsplashViewHolder) viewHolder).getAdapterPosition());
        // A null item stops here with an exception, so the listener never receives null.
        Intrinsics.checkNotNull(item);
        adapter1.onItemClick(item);
    }

    public AuthorClickListener(UnsplashAdapter authorListAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = authorListAdapter;
        this.holder = viewHolder;
    }
}
