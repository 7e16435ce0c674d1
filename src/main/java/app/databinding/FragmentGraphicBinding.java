/*
 * Holds the views of fragment_graphic, found by id under its FrameLayout root. inflate builds the
 * layout and hands it to bind, which looks up the children and passes them to the private
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of fragment_graphic: one category's graphics grid with pull to refresh, the empty
 * notice and the back-to-top button. recyclerView is the grid (rvList) under a second name.
 */
public final class FragmentGraphicBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final ImageView ivTop;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private FragmentGraphicBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView rvList, @NonNull LinearLayout llEmptyLayout, @NonNull ImageView ivTop) {
    this.root = root;
    this.swipeRefresh = swipeRefresh;
    this.rvList = rvList;
    // This is the same view as rvList, so code using either name reaches the grid.
    this.recyclerView = rvList;
    this.llEmptyLayout = llEmptyLayout;
    this.ivTop = ivTop;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGraphicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so bind gets the layout's own root. When attachToParent
    // is true, it is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_graphic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphicBinding bind(@NonNull View rootView) {
    // rootView must be the layout's FrameLayout root, or the cast throws ClassCastException.
    return new FragmentGraphicBinding((FrameLayout) rootView, rootView.findViewById(R.id.swipeRefresh),
        rootView.findViewById(R.id.rvList), rootView.findViewById(R.id.llEmptyLayout),
        rootView.findViewById(R.id.ivTop));
  }
}
