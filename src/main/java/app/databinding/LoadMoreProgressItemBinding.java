/*
 * Binds the load-more progress row. mapBindings fills two slots: the root LinearLayout at 0 and
 * the progress_circular view at 1. The binding holds no variables, so its single dirty bit only
 * records a pending rebind. The constructor and invalidateAll set the bit before requestRebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.karumi.dexter.R;

public final class LoadMoreProgressItemBinding extends ProgressBaseBinding {
  /**
   * Slot 1 holds the progress_circular view. The root takes slot 0.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_circular, 1);
  }

  public long mDirtyFlags = -1L;

  public LoadMoreProgressItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus the one mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LoadMoreProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    // The tag key is the app's own R.id.dataBinding, written out in full because the imported R
    // comes from another package.
    root.setTag(com.alvinex.creator.maker.dalvolia.app.R.id.dataBinding, this);
    synchronized(this) {
        // Bit 1 is the only flag. It keeps hasPendingBindings true until executeBindings clears
        // it.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
