/*
 * Binds the color list item layout. viewIds maps four view ids to slots 1 to 4, mapBindings fills
 * a five-slot array from the inflated view, and the private constructor hands four views to
 * ColorItemBindingBase while keeping the root frame itself. With no variables or observable
 * fields, dirtyFlags is its only state: set to 1 on construction and by invalidateAll, each
 * followed by requestRebind, and reset to 0 by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvinex.creator.maker.dalvolia.app.R;

public final class ColorItemBinding extends ColorItemBindingBase {
  /**
   * The root from slot 0; the base class has no field for it.
   */
  public final FrameLayout rootFrame;

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ColorItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private ColorItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 2 is the image, 4 the paid icon, 1 the color view and 3 the selector frame.
    super(bindingComponent, view, (ShapeableImageView)bindings[2], (ImageView)bindings[4], (View)bindings[1], (FrameLayout)bindings[3]);
    this.rootFrame = (FrameLayout)bindings[0];
    this.rootFrame.setTag(null);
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
    sparseIntArray.put(R.id.viewColor, 1);
    viewIds.put(R.id.ivImage, 2);
    viewIds.put(R.id.viewSelector, 3);
    viewIds.put(R.id.ivPaid, 4);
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
