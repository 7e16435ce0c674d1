/*
 * Binds one order-control row. bind checks that the row contains twelve required children: four
 * AppCompatImageView icons, four LinearLayouts and four FontTextView labels. If one is missing, it
 * throws NullPointerException naming the first id it cannot find. Only the four LinearLayouts and
 * the root, cast to LinearLayout, are kept; the icons and labels are only checked for presence.
 * EditorLayoutBinding.bind uses it for its two order rows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

import androidx.viewbinding.ViewBindings;

public final class OrderControlsBinding {
  public final LinearLayout rootView;

  public final LinearLayout llBack;

  public final LinearLayout llDown;

  public final LinearLayout llFront;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  public final LinearLayout llRoot;

  public final LinearLayout llUp;

  /**
   * Parameter order is back, down, front, up and then root, so llRoot comes after llUp.
   */
  public OrderControlsBinding(final LinearLayout rootView,
      final LinearLayout llBack, final LinearLayout llDown,
      final LinearLayout llFront, final LinearLayout llUp,
      final LinearLayout llRoot) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llDown = llDown;
    this.llFront = llFront;
    this.llUp = llUp;
    this.llRoot = llRoot;
  }

  public static OrderControlsBinding bind(final View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id
    // always holds the id of the lookup in progress, so it names the missing view.
    missingId: {
      id = R.id.ivBackOrder;
      AppCompatImageView ivBackOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackOrder == null) {
        break missingId;
      }

      id = R.id.ivDownOrder;
      AppCompatImageView ivDownOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownOrder == null) {
        break missingId;
      }

      id = R.id.ivFrontOrder;
      AppCompatImageView ivFrontOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrontOrder == null) {
        break missingId;
      }

      id = R.id.ivUpOrder;
      AppCompatImageView ivUpOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpOrder == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llFront;
      LinearLayout llFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFront == null) {
        break missingId;
      }

      id = R.id.llUp;
      LinearLayout llUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the four labels
      // are checked.
      final LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.txtBackOrder;
      FontTextView txtBackOrder = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBackOrder == null) {
        break missingId;
      }

      id = R.id.txtDownOrder;
      FontTextView txtDownOrder = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDownOrder == null) {
        break missingId;
      }

      id = R.id.txtFrontOrder;
      FontTextView txtFrontOrder = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFrontOrder == null) {
        break missingId;
      }

      id = R.id.txtUpOrder;
      FontTextView txtUpOrder = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUpOrder == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new OrderControlsBinding((LinearLayout) rootView, llBack, llDown, llFront, llUp,
          rootView2);
    }
    // getResourceName gives the full package:type/entry name of the id, so a missing llUp is
    // reported with a name ending in id/llUp.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
