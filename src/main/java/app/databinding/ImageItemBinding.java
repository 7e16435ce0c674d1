/*
 * Binds the single-image item layout: viewIds maps one id to slot 1, mapBindings fills a two-slot
 * array, and the image from slot 1 goes to ImageBindingBase. The only state is dirtyFlags, set to
 * 1 when built or invalidated and followed by requestRebind, then cleared by executeBindings,
 * which applies nothing else since there are no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

public final class ImageItemBinding extends ImageBindingBase {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ImageItemBinding(DataBindingComponent bindingComponent, View view) {
    // Two slots: the root at 0 and the image at 1.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private ImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (ImageView)bindings[1]);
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
    sparseIntArray.put(R.id.ivImage, 1);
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
