/*
 * Binds the content list item layout. viewIds maps four ids to slots 1 to 4 and mapBindings fills
 * a five-slot array; the private constructor passes the image, title text and divider view to
 * ContentItemBindingBase. dirtyFlags is the sole state: construction and invalidateAll set it to 1
 * and call requestRebind, executeBindings sets it to 0, and hasPendingBindings reports whether it
 * is nonzero.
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

public final class ContentItemBinding2 extends ContentItemBindingBase {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ContentItemBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private ContentItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 2 is the image, 3 the title and 4 the plain view stored as dividerView.
    super(bindingComponent, view, (ShapeableImageView)bindings[2], (FontTextView)bindings[3], (View)bindings[4]);
    ((LinearLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings, which clears the flag set just above.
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
    sparseIntArray.put(R.id.llContent, 1);
    viewIds.put(R.id.ivImage, 2);
    viewIds.put(R.id.txtTitle, 3);
    viewIds.put(R.id.view, 4);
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
