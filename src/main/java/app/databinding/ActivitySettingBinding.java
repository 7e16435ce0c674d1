/*
 * Binds the settings screen layout into SettingsBaseBinding. mapBindings fills twenty slots: the
 * root at 0 and the nineteen ids below at 1 to 19. The constructor casts fourteen of those slots
 * and passes them in the base class's parameter order, which differs from slot order. No variables
 * are bound, so a single dirty bit only tracks whether a rebind is pending. The constructor and
 * invalidateAll set it before requestRebind, executeBindings clears it, and hasPendingBindings
 * reads it.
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

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class ActivitySettingBinding extends SettingsBaseBinding {
  /**
   * The numbers are slot indexes in the mapBindings array, not view ids. Slot 0 is the root and is
   * not listed.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llAppBar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.llPurchaseBanner, 3);
    sViewsWithIds.put(R.id.txtPurchaseStatus, 4);
    sViewsWithIds.put(R.id.view_UpdateAvailable, 5);
    sViewsWithIds.put(R.id.ivUpdate, 6);
    sViewsWithIds.put(R.id.viewQuoteView, 7);
    sViewsWithIds.put(R.id.ivGrid, 8);
    sViewsWithIds.put(R.id.txtListType, 9);
    sViewsWithIds.put(R.id.viewFeedBack, 10);
    sViewsWithIds.put(R.id.ivFeedBack, 11);
    sViewsWithIds.put(R.id.viewRateus, 12);
    sViewsWithIds.put(R.id.ivRateUs, 13);
    sViewsWithIds.put(R.id.viewShare, 14);
    sViewsWithIds.put(R.id.ivShare, 15);
    sViewsWithIds.put(R.id.viewOtherApp, 16);
    sViewsWithIds.put(R.id.ivOtherApp, 17);
    sViewsWithIds.put(R.id.txtPrivacyDesc, 18);
    sViewsWithIds.put(R.id.txtVersion, 19);
  }

  public long mDirtyFlags = -1L;

  public ActivitySettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ActivitySettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must follow SettingsBaseBinding's parameters, not slot order. For example,
    // slot 0 (the root) goes third as rootLayout, and slot 19 (txtVersion) goes eighth. The app
    // bar at slot 1 and the icon slots 6, 11, 13, 15 and 17 are not passed on.
    super(bindingComponent, root, (ImageView) bindings[2],
        (ImageView) bindings[8], (ConstraintLayout) bindings[0],
        (FrameLayout) bindings[3],(FontTextView) bindings[9],
        (FontTextView) bindings[18], (FontTextView) bindings[4],
        (FontTextView) bindings[19], (ConstraintLayout) bindings[10],
        (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[7],
        (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[14],
        (ConstraintLayout) bindings[5]);
    // rootLayout is slot 0, the layout root, so this clears the root's plain tag. The next step
    // stores the binding under the separate R.id.dataBinding key.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Setting bit 1 makes hasPendingBindings true until the requested rebind runs
        // executeBindings.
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
    // Re-marks the single bit so the next executeBindings runs. With nothing bound, that pass only
    // clears the flag again.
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
