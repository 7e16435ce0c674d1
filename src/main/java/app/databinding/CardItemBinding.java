/*
 * Binds the card list item layout to typed view references. The static viewIds table maps five
 * view ids to slots, the public constructor lets mapBindings fill a six-slot array, and the
 * private constructor passes four of those views to CardItemBindingBase. There are no variables or
 * observable fields, so dirtyFlags is the only state: the constructor and invalidateAll set it and
 * call requestRebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.R;

public final class CardItemBinding extends CardItemBindingBase {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public CardItemBinding(DataBindingComponent bindingComponent, View view) {
    // Six slots: the root at 0 plus the five ids listed in viewIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1 is the card, 3 the selection frame, 2 the image and 5 the more button, reordered to
    // match the base constructor's parameters.
    super(bindingComponent, view, (MaterialCardView)bindings[1], (FrameLayout)bindings[3], (ImageView)bindings[2], (ImageView)bindings[5]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(R.id.cardBG, 1);
    viewIds.put(R.id.ivIMage, 2);
    viewIds.put(R.id.frameSelection, 3);
    viewIds.put(R.id.ivSelection, 4);
    viewIds.put(R.id.ivMore, 5);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
