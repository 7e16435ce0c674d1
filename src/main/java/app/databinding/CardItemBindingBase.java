/*
 * Holds the card item's views as final fields, set once when the subclass is built, with the card
 * stored under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBindingBase extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final FrameLayout selectionFrame;

  public final ImageView imageView;

  public final ImageView moreButton;

  /**
   * The card under its id's name (cardBG), as ItemAdapter calls it.
   */
  public final MaterialCardView cardBG;

  public CardItemBindingBase(Object bindingComponent, View root, MaterialCardView cardView, FrameLayout selectionFrame, ImageView imageView, ImageView moreButton) {
    // A local field count of 0 means the binding observes no data objects.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.selectionFrame = selectionFrame;
    this.imageView = imageView;
    this.moreButton = moreButton;
    // cardBG and cardView are the same MaterialCardView.
    this.cardBG = cardView;
  }
}
