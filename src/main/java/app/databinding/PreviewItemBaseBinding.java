/*
 * Holds a font preview item's views for subclasses to fill, and adds two more names. ivGraphic
 * points at the same view as ivFontImage, and progress is looked up by id on the root rather than
 * passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

public abstract class PreviewItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPreviewLeft;

  @NonNull
  public final ConstraintLayout clPreviewRight;

  @NonNull
  public final AppCompatImageView ivFontImage;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final View viewProYearTitleSale;

  @NonNull
  public final View viewSelector;

  /**
   * FontAdapter's names: the preview image (ivFontImage) and the spinner shown until it loads.
   */
  @NonNull
  public final AppCompatImageView ivGraphic;

  @NonNull
  public final ProgressBar progress;

  public PreviewItemBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout clPreviewLeft, ConstraintLayout clPreviewRight,
      AppCompatImageView ivFontImage, ImageView ivPro, View viewProYearTitleSale,
      View viewSelector) {
    // 0 is the count of observed fields: this binding watches none.
    super(_bindingComponent, _root, 0);
    this.clPreviewLeft = clPreviewLeft;
    this.clPreviewRight = clPreviewRight;
    this.ivFontImage = ivFontImage;
    this.ivPro = ivPro;
    this.viewProYearTitleSale = viewProYearTitleSale;
    this.viewSelector = viewSelector;
    this.ivGraphic = ivFontImage;
    // findViewById searches the root and its children, so progress is null when the layout holds
    // no view with R.id.progress.
    this.progress = _root.findViewById(R.id.progress);
  }
}
