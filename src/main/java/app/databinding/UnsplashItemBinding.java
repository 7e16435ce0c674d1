/*
 * Abstract ViewDataBinding for an Unsplash result card with a title text. getItem returns mItem,
 * which this class never writes, so it stays null until setItem's implementation or a caller
 * stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse;

public abstract class UnsplashItemBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final FontTextView titleView;

  public UnSplashResponse.UnSplashResponseItem mItem;

  public UnsplashItemBinding(final Object _bindingComponent, final View _root,
      final MaterialCardView cardView, final FontTextView titleView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleView = titleView;
  }

  public abstract void setItem(final UnSplashResponse.UnSplashResponseItem item);

  public UnSplashResponse.UnSplashResponseItem getItem() {
    return mItem;
  }
}
