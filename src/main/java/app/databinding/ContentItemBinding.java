/*
 * Abstract ViewDataBinding for an item whose root holds a MaterialCardView. getData returns the
 * mData field, which this class never writes, so it stays null until setData's implementation or a
 * caller stores a value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse;

public abstract class ContentItemBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public ContentResponse.Data mData;

  public ContentItemBinding(final Object _bindingComponent, final View _root,
      final MaterialCardView cardView) {
    // Zero local observable fields are passed to the base class.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }

  public abstract void setData(final ContentResponse.Data data);

  public ContentResponse.Data getData() {
    return mData;
  }
}
