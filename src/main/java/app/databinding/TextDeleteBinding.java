/*
 * Abstract ViewDataBinding for a delete row, keeping its close icon, panel layout, delete label
 * and selector view. It declares no binding variables, and the constructor only stores the four
 * views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class TextDeleteBinding extends ViewDataBinding {
  public final AppCompatImageView imageClose;

  public final RelativeLayout panelLayout;

  public final FontTextView txtDelete;

  public final View viewSelector;

  public TextDeleteBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageView imageClose, final RelativeLayout panelLayout,
      final FontTextView txtDelete, final View viewSelector) {
    super(_bindingComponent, _root, 0);
    this.imageClose = imageClose;
    this.panelLayout = panelLayout;
    this.txtDelete = txtDelete;
    this.viewSelector = viewSelector;
  }
}
