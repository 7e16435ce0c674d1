/*
 * Holds a list item's graphic image and its paid badge for subclasses to fill. The binding
 * observes no fields, so the super constructor is given 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaidImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGraphic;

  @NonNull
  public final ImageView ivPaid;

  public PaidImageBaseBinding(Object _bindingComponent, View _root, ImageView ivGraphic,
      ImageView ivPaid) {
    super(_bindingComponent, _root, 0);
    this.ivGraphic = ivGraphic;
    this.ivPaid = ivPaid;
  }
}
