/*
 * Binds the tag list item layout. viewIds maps the image, name and count ids to slots 1 to 3,
 * mapBindings fills a four-slot array, and the private constructor passes them to
 * TagItemBindingBase in image, count, name order. With no variables or observable fields,
 * executeBindings only resets dirtyFlags, which construction and invalidateAll set to 1 before
 * calling requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class TagItemBinding2 extends TagItemBindingBase {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public TagItemBinding2(DataBindingComponent bindingComponent, View view) {
    // Four slots: the root at 0 plus three mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private TagItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 3 is the count text and 2 the name text; swapping them would show the name in the count
    // field.
    super(bindingComponent, view, (ShapeableImageView)bindings[1], (FontTextView)bindings[3], (FontTextView)bindings[2]);
    ((LinearLayout)bindings[0]).setTag(null);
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
    sparseIntArray.put(R.id.ivImage, 1);
    viewIds.put(R.id.txtName, 2);
    viewIds.put(R.id.txtCount, 3);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Ignores the value and returns true for any variable id.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
