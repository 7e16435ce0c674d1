/*
 * Binds the graphics picker's views to fields. inflate inflates the layout without a parent and
 * passes it to bind, which casts the root to a CoordinatorLayout and looks up the app bar, back
 * button, tabs and pager by id. The constructor only stores what bind hands it.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_graphic: the graphics picker's bar, category tabs and pages.
 */
public final class ActivityGraphicBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbarLayoutGraphics;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayoutGraphicsCategory;

  @NonNull
  public final ViewPager2 viewPagerGraphics;

  private ActivityGraphicBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appbarLayoutGraphics,
      @NonNull ImageView ivBack, @NonNull TabLayout tabLayoutGraphicsCategory,
      @NonNull ViewPager2 viewPagerGraphics) {
    this.root = root;
    this.appbarLayoutGraphics = appbarLayoutGraphics;
    this.ivBack = ivBack;
    this.tabLayoutGraphicsCategory = tabLayoutGraphicsCategory;
    this.viewPagerGraphics = viewPagerGraphics;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that bind received.
    return root;
  }

  @NonNull
  public static ActivityGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_graphic, null, false));
  }

  @NonNull
  public static ActivityGraphicBinding bind(@NonNull View rootView) {
    // Each id is looked up once under the root; the cast throws ClassCastException if the layout's
    // root is not a CoordinatorLayout.
    return new ActivityGraphicBinding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.appbarLayoutGraphics), rootView.findViewById(R.id.ivBack),
        rootView.findViewById(R.id.tabLayoutGraphicsCategory), rootView.findViewById(R.id.viewPagerGraphics));
  }
}
