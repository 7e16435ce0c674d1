/*
 * Holds a card view and a TagDetailResponse.Data value; subclasses define how setData stores and
 * applies it, and getData returns whatever mData currently holds, which is null until something
 * assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse;

public abstract class TagDetailBindingBase extends ViewDataBinding {
  public final MaterialCardView cardView;

  public TagDetailResponse.Data mData;

  public TagDetailBindingBase(Object bindingComponent, View root, MaterialCardView cardView) {
    super(bindingComponent, root, 0);
    this.cardView = cardView;
  }

  public abstract void setData(TagDetailResponse.Data data);

  public TagDetailResponse.Data getData() {
    return mData;
  }
}
