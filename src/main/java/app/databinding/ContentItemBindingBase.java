/*
 * Exposes the content item's image, title text and divider view as final fields, assigned once by
 * the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class ContentItemBindingBase extends ViewDataBinding {
  public final ShapeableImageView imageView;

  public final View dividerView;

  public final FontTextView titleText;

  public ContentItemBindingBase(Object bindingComponent, View root, ShapeableImageView imageView, FontTextView titleText, View dividerView) {
    // 0 local fields means no observable data objects are tracked.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
