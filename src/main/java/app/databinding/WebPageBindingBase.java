/*
 * Exposes the web page screen's back image, title and WebView as final fields, and offers an
 * inflate helper for the activity_web_view layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class WebPageBindingBase extends ViewDataBinding {
  public static final int defaultValue = 0;

  public final ImageView imageView;

  public final FontTextView titleText;

  public final WebView webView;

  public WebPageBindingBase(Object bindingComponent, View root, ImageView imageView, FontTextView titleText, WebView webView) {
    super(bindingComponent, root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Inflates activity_web_view with no parent and attachToParent false, using the default binding
   * component; the concrete binding returned is the one the data binding mapper registers for that
   * layout.
   */
  public static WebPageBindingBase inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
