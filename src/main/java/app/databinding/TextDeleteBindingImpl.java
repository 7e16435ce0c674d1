/*
 * Concrete binding for the delete row, with no variables. It maps the views by id and tags the
 * root with itself. executeBindings only clears the dirty flag, so a rebind changes nothing on
 * screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class TextDeleteBindingImpl extends TextDeleteBinding {
  /**
   * Maps each child id to its slot in the bindings array. Slot 0 is the root, which is why
   * mapBindings is asked for four entries.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivTextDelete, 1);
    sViewsWithIds.put(R.id.txtTextDelete, 2);
    sViewsWithIds.put(R.id.viewSelector, 3);
  }

  public long mDirtyFlags = -1L;

  public TextDeleteBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TextDeleteBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The root in slot 0 becomes panelLayout; the close icon comes from R.id.ivTextDelete and the
    // label from R.id.txtTextDelete.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (FontTextView) bindings[2]
        , (View) bindings[3]
        );
    this.panelLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value, although nothing is stored.
    return true;
  }
}
