/*
 * Holds the settings screen's views for a subclass to fill through the constructor. It also
 * exposes nine of them a second time under the alternate names SettingActivity reads. Each alias
 * is assigned from the same constructor argument as its original field, so both names refer to one
 * view object. inflate builds the binding from the activity_setting layout with the default
 * binding component, without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  /**
   * No observed fields. The super constructor is given the same count, 0.
   */
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout llPurchaseBanner;

  @NonNull
  public final FontTextView txtListType;

  @NonNull
  public final FontTextView txtPrivacyDesc;

  @NonNull
  public final FontTextView txtPurchaseStatus;

  @NonNull
  public final FontTextView txtVersion;

  @NonNull
  public final ConstraintLayout viewFeedBack;

  @NonNull
  public final ConstraintLayout viewOtherApp;

  @NonNull
  public final ConstraintLayout viewQuoteView;

  @NonNull
  public final ConstraintLayout viewRateus;

  @NonNull
  public final ConstraintLayout viewShare;

  @NonNull
  public final ConstraintLayout viewUpdateAvailable;

  // The names SettingActivity uses for the views above.
  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final ConstraintLayout llMain;

  public final FrameLayout frameLayout;

  public final FontTextView txtViewType;

  public final FontTextView txtSecondary;

  public final FontTextView txtTertiary;

  public final FontTextView txtQuaternary;

  /**
   * Differs from viewRateus only by the capital U. Both fields hold the same view.
   */
  public final ConstraintLayout viewRateUs;

  public SettingsBaseBinding(Object _bindingComponent, View _root, ImageView ivBack,
      ImageView ivGrid, ConstraintLayout rootLayout, FrameLayout llPurchaseBanner,
      FontTextView txtListType, FontTextView txtPrivacyDesc, FontTextView txtPurchaseStatus,
      FontTextView txtVersion, ConstraintLayout viewFeedBack, ConstraintLayout viewOtherApp,
      ConstraintLayout viewQuoteView, ConstraintLayout viewRateus, ConstraintLayout viewShare,
      ConstraintLayout viewUpdateAvailable) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivGrid = ivGrid;
    this.rootLayout = rootLayout;
    this.llPurchaseBanner = llPurchaseBanner;
    this.txtListType = txtListType;
    this.txtPrivacyDesc = txtPrivacyDesc;
    this.txtPurchaseStatus = txtPurchaseStatus;
    this.txtVersion = txtVersion;
    this.viewFeedBack = viewFeedBack;
    this.viewOtherApp = viewOtherApp;
    this.viewQuoteView = viewQuoteView;
    this.viewRateus = viewRateus;
    this.viewShare = viewShare;
    this.viewUpdateAvailable = viewUpdateAvailable;
    // Alias pairs: ivFirst is ivBack, ivSecond is ivGrid, llMain is rootLayout and frameLayout is
    // llPurchaseBanner. Changing the argument behind a field therefore also changes its alias.
    this.ivFirst = ivBack;
    this.ivSecond = ivGrid;
    this.llMain = rootLayout;
    this.frameLayout = llPurchaseBanner;
    // In order, txtViewType, txtSecondary, txtTertiary and txtQuaternary take the list-type,
    // privacy description, purchase-status and version texts.
    this.txtViewType = txtListType;
    this.txtSecondary = txtPrivacyDesc;
    this.txtTertiary = txtPurchaseStatus;
    this.txtQuaternary = txtVersion;
    this.viewRateUs = viewRateus;
  }

  @NonNull
  public static SettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
