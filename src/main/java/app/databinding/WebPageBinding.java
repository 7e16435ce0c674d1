/*
 * Binds the web page screen layout. viewIds maps the app bar, back button, title and web view ids
 * to slots 1 to 4, mapBindings fills a five-slot array, and the private constructor passes slots
 * 2, 3 and 4 to WebPageBindingBase. dirtyFlags is set to 1 on construction and invalidateAll, each
 * followed by requestRebind, and cleared by executeBindings; hasPendingBindings reports true while
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class WebPageBinding extends WebPageBindingBase {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public WebPageBinding(DataBindingComponent bindingComponent, View view) {
    // Five slots: the root at 0 plus four mapped ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
  }

  // bindings holds the views found in the layout, indexed by binding slot
  private WebPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 2 is the back image, 3 the title text, 4 the WebView; slot 1 is mapped but not passed
    // on.
    super(bindingComponent, view, (ImageView)bindings[2], (FontTextView)bindings[3], (WebView)bindings[4]);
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
    viewIds.put(R.id.txt_title, 3);
    viewIds.put(R.id.web, 4);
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
