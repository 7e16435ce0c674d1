/*
 * Exposes the tag item's image, count text and name text as final fields, assigned once by the
 * subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class TagItemBindingBase extends ViewDataBinding {
  public final ShapeableImageView imageView;

  /**
   * Both texts are FontTextView, so only the constructor argument order tells them apart.
   */
  public final FontTextView countText;

  public final FontTextView nameText;

  public TagItemBindingBase(Object bindingComponent, View root, ShapeableImageView imageView, FontTextView countText, FontTextView nameText) {
    // 0 local fields: no observable data is tracked.
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.countText = countText;
    this.nameText = nameText;
  }
}
