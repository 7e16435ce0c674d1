/*
 * Holds a container LinearLayout, a BackgroundCardLayout, two ImageViews and a RecyclerView. The
 * constructor only stores the references, with no lookup or check, so whatever is passed, null
 * included, ends up in the fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.customeview.BackgroundCardLayout;

public final class PreviewPanelBinding {
  public final LinearLayout container;

  public final BackgroundCardLayout cardBackground;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final RecyclerView recyclerView;

  public PreviewPanelBinding(final LinearLayout container,
      final BackgroundCardLayout cardBackground, final ImageView imageFirst,
      final ImageView imageSecond, final RecyclerView recyclerView) {
    this.container = container;
    this.cardBackground = cardBackground;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.recyclerView = recyclerView;
  }
}
