/*
 * Binds the search screen layout. viewIds maps nine ids to slots 1 to 9, mapBindings fills a
 * ten-slot array, and the private constructor passes six of those views to ComposeBaseBinding; the
 * app bar, title and search row slots are mapped but not passed. dirtyFlags is the only state: set
 * to 1 when built or invalidated, followed by requestRebind, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontEditText;

public final class SearchScreenBinding extends ComposeBaseBinding {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public SearchScreenBinding(DataBindingComponent bindingComponent, View view) {
    // Ten slots: the root at 0 and the nine ids in viewIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private SearchScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 9 is the adView frame, 5 the edit field, 2 the back image, 6 the clear image, 7 the
    // empty-state layout and 8 the list, in the base constructor's order.
    super(bindingComponent, view, (FrameLayout)bindings[9], (FontEditText)bindings[5], (ImageView)bindings[2], (ImageView)bindings[6], (LinearLayout)bindings[7], (RecyclerView)bindings[8]);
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
    sparseIntArray.put(R.id.llAppBar, 1);
    viewIds.put(R.id.ivBack, 2);
    viewIds.put(R.id.txtTitle, 3);
    viewIds.put(R.id.llSearch, 4);
    // This id comes from the Dexter library's R class rather than the app's.
    viewIds.put(com.karumi.dexter.R.id.edit_query, 5);
    viewIds.put(R.id.ivClear, 6);
    viewIds.put(R.id.llEmptyLayout, 7);
    viewIds.put(R.id.rvList, 8);
    viewIds.put(R.id.adView, 9);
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
