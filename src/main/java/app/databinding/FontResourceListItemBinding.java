/*
 * Binds a font preview list item into PreviewItemBaseBinding. mapBindings fills six slots: the
 * root at 0 and five ids at 1 to 5. The constructor passes all six slots to the base class in its
 * parameter order. No data is bound, so one dirty bit records a pending rebind: the constructor
 * and invalidateAll set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

public final class FontResourceListItemBinding extends PreviewItemBaseBinding {
  /**
   * Slot indexes for the mapped ids. The root takes slot 0, so the listed slots run from 1 to 5.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clPrev, 1);
    sViewsWithIds.put(R.id.ivFontImage, 2);
    sViewsWithIds.put(R.id.viewProYearTitleSale, 3);
    sViewsWithIds.put(R.id.ivPro, 4);
    sViewsWithIds.put(R.id.viewSelector, 5);
  }

  public long mDirtyFlags = -1L;

  public FontResourceListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FontResourceListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 (clPrev) becomes clPreviewLeft and slot 0, the root, becomes clPreviewRight. The rest
    // follow the parameter order, so ivPro (slot 4) is passed before viewProYearTitleSale (slot
    // 3).
    super(bindingComponent, root, (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (ImageView) bindings[4],
        (View) bindings[3], (View) bindings[5]);
    // clPreviewRight is the root (slot 0), so this clears the root's plain tag. The next step
    // stores the binding under R.id.dataBinding.
    this.clPreviewRight.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 1 is the only flag. hasPendingBindings stays true until the requested rebind clears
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
