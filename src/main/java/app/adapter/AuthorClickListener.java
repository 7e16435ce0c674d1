/*
 * Bridges a tap on an Unsplash row to the adapter's listener. At click time it looks up the item
 * at the holder's current adapter position and hands it to onItemClick, so a row that has moved
 * since binding still reports its own item.
 */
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
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ClickListenerAdapter listener = adapter.listener;
        UnSplashResponse.UnSplashResponseItem item = adapter.items.get(holder.getAdapterPosition());
        // Throws if the list holds null at that index, so onItemClick never receives null.
        Intrinsics.checkNotNull(item);
        listener.onItemClick(item);
    }

    public AuthorClickListener(UnsplashAdapter unsplashAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = unsplashAdapter;
        this.holder = viewHolder;
    }
}
