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

/**
 * Binding for the home screen, holding its header views and a HomeViewModel.
 */
public abstract class HomeBinding extends ViewDataBinding {
  /**
   * Always 0. It is assigned once in the static block and never changed.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppBarLayout appBar;

  public final FrameLayout frameContainer;

  public final ImageView imageBack;

  public final ImageView imageFilter;

  public final ImageView imageMenu;

  public final ImageView imageSearch;

  public final ImageView imageSettings;

  public final ImageView imageShare;

  public final ImageView imageAvatar;

  public final LinearLayout llTop;

  public final LinearLayoutCompat llActions;

  public final LinearLayoutCompat llTabs;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FontTextView txtHeaderSubtitle;

  public final FontTextView txtHeaderTitle;

  // The names the screens use: ivInsta, ivSetting, txtTitle, the home tab icon, the app bar, the
  // toolbar and the selection bar's back icon (ivDeleteBack); ivShareApp is looked up by id.
  public final ImageView ivInstagram;

  public final ImageView ivSetting;

  public final ImageView ivShareApp;

  public final FontTextView tvTitle;

  public final ImageView ivHome;

  public final AppBarLayout navigation;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout toolbar;

  public final ImageView imageDelete;

  /**
   * Holds whatever was last passed to setViewModel, which may be null until it is set.
   */
  public HomeViewModel mViewModel;

  /**
   * Parameter order differs from field order: imageSearch and imageShare come before imageMenu and
   * imageFilter, and txtHeaderTitle comes before txtHeaderSubtitle. All these share a type, so
   * swapped arguments still compile.
   */
  public HomeBinding(final Object _bindingComponent, final View _root,
      final AppBarLayout appBar, final FrameLayout frameContainer,
      final ImageView imageBack, final ImageView imageSearch, final ImageView imageShare,
      final ImageView imageMenu, final ImageView imageFilter, final ImageView imageSettings,
      final ImageView imageAvatar, final LinearLayout llTop,
      final LinearLayoutCompat llActions, final LinearLayoutCompat llTabs,
      final CollapsingToolbarLayout collapsingToolbar, final FontTextView txtHeaderTitle,
      final FontTextView txtHeaderSubtitle) {
    // 2 observable fields are tracked, unlike the other bindings here, which pass 0.
    super(_bindingComponent, _root, 2);
    this.appBar = appBar;
    this.frameContainer = frameContainer;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageShare = imageShare;
    this.imageMenu = imageMenu;
    this.imageFilter = imageFilter;
    this.imageSettings = imageSettings;
    this.imageAvatar = imageAvatar;
    this.llTop = llTop;
    this.llActions = llActions;
    this.llTabs = llTabs;
    this.collapsingToolbar = collapsingToolbar;
    this.txtHeaderTitle = txtHeaderTitle;
    this.txtHeaderSubtitle = txtHeaderSubtitle;
    this.ivInstagram = imageMenu;
    this.ivSetting = imageSettings;
    this.ivShareApp = _root.findViewById(R.id.ivShareApp);
    this.tvTitle = txtHeaderSubtitle;
    this.ivHome = imageAvatar;
    this.navigation = appBar;
    this.appBarLayout = appBar;
    this.toolbar = collapsingToolbar;
    this.imageDelete = imageShare;
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(final HomeViewModel mvModel);
}
