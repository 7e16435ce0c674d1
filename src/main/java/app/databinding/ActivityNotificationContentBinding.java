/*
 * Binds the notification content layout for ImageFrameBaseBinding. The constructor has mapBindings
 * fill eight view slots, passes the ad frame, back button, saved image, content-type text and
 * shimmer view to the base class, and tags the root with this binding. No variables are bound, so
 * the dirty flag only records whether a rebind is pending. The constructor and invalidateAll set
 * it and call requestRebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class ActivityNotificationContentBinding extends ImageFrameBaseBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root
   * ConstraintLayout, so the listed slots start at 1.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llAppBar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.frameImage, 3);
    sViewsWithIds.put(R.id.ivSavedImage, 4);
    sViewsWithIds.put(R.id.txtContentType, 5);
    sViewsWithIds.put(R.id.viewShimmer, 6);
    sViewsWithIds.put(R.id.adView, 7);
  }

  public long mDirtyFlags = -1L;

  public ActivityNotificationContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at 0 plus the seven ids above. llAppBar (slot 1) and frameImage (slot
    // 3) are mapped but not passed to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityNotificationContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[7],
        (ImageView) bindings[2], (ShapeableImageView) bindings[4],
        (FontTextView) bindings[5], (View) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding on the root under R.id.dataBinding lets the same object be looked up
    // from the view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 1 is the only flag bit, and it keeps hasPendingBindings true until executeBindings sets
        // it back to 0.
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
