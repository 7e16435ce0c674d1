/*
 * Concrete title-row binding. The constructor maps the title text and divider by id and tags the
 * root with this binding. Since there are no variables, executeBindings just clears the dirty flag
 * and setVariable accepts anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class TitleViewBindingImpl extends TitleViewBinding {
  /**
   * Starts with every bit set and is reset to 0x1 in the constructor, so hasPendingBindings
   * reports work until executeBindings runs.
   */
  public long mDirtyFlags = -1L;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 follow the root in slot 0, so mapBindings is asked for three entries; the
    // divider comes from R.id.view.
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.view, 2);
  }

  public TitleViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitleViewBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root
        , (FontTextView) bindings[1]
        , (View) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Returns true for any id and value without storing anything.
    return true;
  }
}
