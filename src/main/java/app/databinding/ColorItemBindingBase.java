/*
 * Exposes the color item's views as final fields, assigned once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ColorItemBindingBase extends ViewDataBinding {
  /**
   * A plain View, bound from the viewColor id.
   */
  public final View colorView;

  public final ImageView paidIcon;

  public final ShapeableImageView imageView;

  public final FrameLayout selectorFrame;

  public ColorItemBindingBase(Object bindingComponent, View root, ShapeableImageView imageView, ImageView paidIcon, View colorView, FrameLayout selectorFrame) {
    // 0 local fields: no observable data is tracked, so field changes never mark the binding
    // dirty.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.paidIcon = paidIcon;
    this.colorView = colorView;
    this.selectorFrame = selectorFrame;
  }
}
