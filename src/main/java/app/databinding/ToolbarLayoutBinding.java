/*
 * Holds references to a screen's root LinearLayout, app bar, content frame, left and right images,
 * toolbar button group, top and bottom rows, a RecyclerView and a title. The constructor only
 * stores them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public final class ToolbarLayoutBinding {
  public final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final FrameLayout frameContainer;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final LinearLayout llBottom;

  public final LinearLayout llTop;

  public final RecyclerView recyclerList;

  public final LinearLayoutCompat toolbarButtons;

  public final FontTextView txtTitle;

  /**
   * Parameter order differs from field order: frameContainer comes before appBar, and
   * toolbarButtons before llTop and llBottom. llTop and llBottom share a type, so swapping those
   * two still compiles.
   */
  public ToolbarLayoutBinding(final LinearLayout rootView,
      final FrameLayout frameContainer, final AppBarLayout appBar,
      final ImageView imageLeft, final ImageView imageRight,
      final LinearLayoutCompat toolbarButtons, final LinearLayout llTop,
      final LinearLayout llBottom, final RecyclerView recyclerList,
      final FontTextView txtTitle) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.appBar = appBar;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.toolbarButtons = toolbarButtons;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.recyclerList = recyclerList;
    this.txtTitle = txtTitle;
  }
}
