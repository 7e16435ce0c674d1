/*
 * Binds a layout made of a card, an inner linear layout and a ratio text. viewIds maps three ids
 * to slots 1 to 3, mapBindings fills a four-slot array, and the private constructor passes slots
 * 2, 3 and 1 to InstaItemBindingBase while keeping the root frame. dirtyFlags is set to 1 on
 * construction and invalidateAll and cleared by executeBindings; no variables or observable fields
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class InstaItemBinding extends InstaItemBindingBase {
  /**
   * Root view from slot 0, which the base class does not store.
   */
  public final FrameLayout rootFrame;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public InstaItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private InstaItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 2 is the linear layout, 3 the ratio text, 1 the card.
    super(bindingComponent, view, (LinearLayout)bindings[2], (FontTextView)bindings[3], (MaterialCardView)bindings[1]);
    this.rootFrame = (FrameLayout)bindings[0];
    this.rootFrame.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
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
    sparseIntArray.put(R.id.view, 1);
    viewIds.put(R.id.llInsta, 2);
    viewIds.put(R.id.txtRation, 3);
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
