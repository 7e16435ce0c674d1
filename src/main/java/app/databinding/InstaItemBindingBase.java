/*
 * Exposes the content layout, ratio text and card as final fields, assigned once by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class InstaItemBindingBase extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final MaterialCardView cardView;

  /**
   * Its view id is txtRation.
   */
  public final FontTextView ratioText;

  public InstaItemBindingBase(Object bindingComponent, View root, LinearLayout contentLayout, FontTextView ratioText, MaterialCardView cardView) {
    // 0 local fields: the binding observes no data objects.
    super(bindingComponent, root, 0);
    this.contentLayout = contentLayout;
    this.ratioText = ratioText;
    this.cardView = cardView;
  }
}
