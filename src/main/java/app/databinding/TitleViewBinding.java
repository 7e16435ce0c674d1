/*
 * Abstract ViewDataBinding for a title row, holding its title text and a divider view. It declares
 * no variables and registers no local observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class TitleViewBinding extends ViewDataBinding {
  public final FontTextView txtTitle;

  public final View viewDivider;

  public TitleViewBinding(final Object _bindingComponent, final View _root,
      final FontTextView txtTitle, final View viewDivider) {
    super(_bindingComponent, _root, 0);
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }
}
