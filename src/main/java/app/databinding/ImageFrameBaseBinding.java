/*
 * Holds the notification content screen's views for subclasses to fill through the constructor:
 * the ad frame, back button, saved image, content-type text and shimmer view. inflate builds the
 * binding from the activity_notification_content layout with the default binding component,
 * without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class ImageFrameBaseBinding extends ViewDataBinding {
  /**
   * No observed fields. The super constructor is given the same count, 0.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivSavedImage;

  @NonNull
  public final FontTextView txtContentType;

  @NonNull
  public final View viewShimmer;

  public ImageFrameBaseBinding(Object _bindingComponent, View _root, FrameLayout adView,
      ImageView ivBack, ShapeableImageView ivSavedImage, FontTextView txtContentType,
      View viewShimmer) {
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.ivBack = ivBack;
    this.ivSavedImage = ivSavedImage;
    this.txtContentType = txtContentType;
    this.viewShimmer = viewShimmer;
  }

  public static ImageFrameBaseBinding inflate(LayoutInflater inflater) {
    // null parent and attachToParent false: the caller places the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_content, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
