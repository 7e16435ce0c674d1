/*
 * Holds the views of a search-style layout: a frame, a text field, two image buttons, an input row
 * and a list. Subclasses pass these views in through the constructor, which also exposes etText a
 * second time as editQuery. inflate builds the binding from the activity_un_splash layout with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontEditText;

public abstract class ComposeBaseBinding extends ViewDataBinding {
  /**
   * Zero because this binding observes no fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FontEditText etText;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The search field (etText) under its id's name, as the search listeners call it.
   */
  @NonNull
  public final FontEditText editQuery;

  public ComposeBaseBinding(Object _bindingComponent, View _root, FrameLayout frameLayout,
      FontEditText etText, ImageView ivFirst, ImageView ivSecond, LinearLayout llInput,
      RecyclerView rvList) {
    // The 0 passed here is the count of observed fields, the same value as LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.etText = etText;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llInput = llInput;
    this.rvList = rvList;
    // editQuery and etText hold the same view object, so a listener set through either name acts
    // on one field.
    this.editQuery = etText;
  }

  public static ComposeBaseBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must add the root view where
    // it needs it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_un_splash, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
