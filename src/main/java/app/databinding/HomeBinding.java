/*
 * Abstract ViewDataBinding for the activity_main screen, keeping references to its app bar,
 * content frame, collapsing toolbar, two tabs, delete bar, action icons and two title texts.
 * inflate builds it through ViewDataBinding.inflateInternal with no parent and the default
 * DataBindingComponent. The view model is handled by a pair of methods: getViewModel only returns
 * the mViewModel field, and setViewModel is left to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below and not read anywhere in this class.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppBarLayout appBar;

  public final FrameLayout frameContent;

  public final ImageView ivAdd;

  public final ImageView ivSelection;

  public final ImageView ivInsta;

  public final ImageView ivDelete;

  public final ImageView ivSetting;

  public final ImageView ivDeleteBack;

  public final ImageView ivHome;

  public final LinearLayout llDeleteBar;

  public final LinearLayoutCompat llMyQuotesTab;

  public final LinearLayoutCompat llHomeTab;

  public final CollapsingToolbarLayout toolbar;

  public final FontTextView txtTitle;

  public final FontTextView txtFileCount;

  // ivShareApp is looked up by id.
  public final ImageView ivShareApp;

  /**
   * Holds whatever was last passed to setViewModel, which may be null until it is set.
   */
  public HomeViewModel mViewModel;

  /**
   * Parameter order differs from field order: ivDelete and ivDeleteBack come before ivInsta and
   * ivSelection, and txtFileCount comes before txtTitle. All these share a type, so
   * swapped arguments still compile.
   */
  public HomeBinding(final Object _bindingComponent, final View _root,
      final AppBarLayout appBar, final FrameLayout frameContent,
      final ImageView ivAdd, final ImageView ivDelete, final ImageView ivDeleteBack,
      final ImageView ivInsta, final ImageView ivSelection, final ImageView ivSetting,
      final ImageView ivHome, final LinearLayout llDeleteBar,
      final LinearLayoutCompat llMyQuotesTab, final LinearLayoutCompat llHomeTab,
      final CollapsingToolbarLayout toolbar, final FontTextView txtFileCount,
      final FontTextView txtTitle) {
    // 2 is the local observable field count passed to ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.appBar = appBar;
    this.frameContent = frameContent;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivDeleteBack = ivDeleteBack;
    this.ivInsta = ivInsta;
    this.ivSelection = ivSelection;
    this.ivSetting = ivSetting;
    this.ivHome = ivHome;
    this.llDeleteBar = llDeleteBar;
    this.llMyQuotesTab = llMyQuotesTab;
    this.llHomeTab = llHomeTab;
    this.toolbar = toolbar;
    this.txtFileCount = txtFileCount;
    this.txtTitle = txtTitle;
    // findViewById returns null when the layout has no view with that id, so this field can be
    // null.
    this.ivShareApp = _root.findViewById(R.id.ivShareApp);
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the concrete subclass; nothing in this class writes mViewModel.
   */
  public abstract void setViewModel(final HomeViewModel mvModel);
}
