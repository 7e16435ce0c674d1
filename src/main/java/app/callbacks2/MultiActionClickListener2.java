/*
 * Runs one of six behaviours on a click, chosen by the action index fixed at construction and
 * applied to the target object given with it. Actions 0 to 4 treat the target as a specific screen
 * (edit area, feedback, quote detail, purchase, settings), and any other index treats it as the
 * quotes fragment. Each index must be paired with a target of the matching type, or the cast in
 * onClick throws. The listener keeps no state between clicks beyond its two final fields.
 */
package app.callbacks2;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

/**
 * Click listener that runs one of several actions, chosen by its action index.
 */
public final class MultiActionClickListener2 implements android.view.View.OnClickListener {
    
    /**
     * Selects the branch in onClick: 0 to 4 pick a named case, and every other value, including
     * negatives, falls to the default branch.
     */
    public final int action;
    /**
     * The object that the chosen branch casts and acts on; its runtime type must match the branch
     * picked by action.
     */
    public final Object target;
    
    public MultiActionClickListener2(Object target, int action) {
        this.target = target;
        this.action = action;
    }
    
    @Override
    public void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Asks the activity for storage permission with a false flag and leaves what
                // follows a grant to the GalleryPermissionListener built around the same activity.
                activity.requestStoragePermission(false, new GalleryPermissionListener(activity));
                break;
            }
            case 1: {
                com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getString(R.string.str_feedback);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_feedback)");
                // Stores the feedback string resource on the activity; checkNotNullExpressionValue
                // throws if getString returned null.
                activity.feedbackText = string;
                android.widget.ImageView imageView = activity.getBinding().ivFeedBack;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFeedBack");
                activity.bindIcon(imageView);
                break;
            }
            case 2: {
                com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Takes the item at the activity's current selectedPosition, casts it to
                // ImageFileModel and reads its file's absolute path, so selectedPosition must
                // point at a valid item when the button is clicked.
                String absolutePath = ((ImageFileModel) activity.getItems().get(activity.selectedPosition)).getFile().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "list[selectedPosition].file.absolutePath");
                java.lang.String imagePath = absolutePath;
                androidx.constraintlayout.widget.ConstraintLayout constraintLayout = activity.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                // Shares that file through the AppRater singleton and passes the binding's root
                // layout along with the path.
                app.dalvolia.ads.AppRater.INSTANCE.shareFile(activity, imagePath, constraintLayout);
                break;
            }
            case 3: {
                com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without a connection the click does nothing: no billing flow starts and no
                // message is shown here.
                if (billing.NetworkUtils.INSTANCE.isConnected(activity)) {
                    // The lifetimeSelected flag picks the product: true takes yearDetails and
                    // false takes lifetimeDetails. If the picked details are null, nothing
                    // happens; for example, lifetimeSelected true with yearDetails null ignores
                    // the click.
                    ProductDetails productDetails = activity.lifetimeSelected ? activity.yearDetails : activity.lifetimeDetails;
                    if (productDetails != null) {
                        // Products whose type is not "subs" get no offer token. Subscriptions take
                        // the token of their first offer.
                        BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder =
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
                        if (Intrinsics.areEqual((Object) productDetails.getProductType(), (Object) "subs")) {
                            detailsParamsBuilder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                        }
                        // Puts the single product's params into a one-element list, because the
                        // billing flow parameters take a list of products.
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(Collections.singletonList(detailsParamsBuilder.build()))
                                .build();
                        // Opens the purchase screen for that product; the returned BillingResult
                        // is only null-checked here and its response code is not examined.
                        BillingResult result = activity.billingClient.launchBillingFlow(activity, billingFlowParams);
                        Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                    }
                }
                break;
            }
            case 4: {
                android.app.Activity activity = (com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity) target;
                int defaultRequestId = com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Branches on the is_pro_user preference, read with false as the default: users
                // not flagged as pro are sent to PurchaseActivity.
                if (!prefs.PrefsHelper.get("is_pro_user", Boolean.FALSE).booleanValue()) {
                    activity.startActivity(new android.content.Intent(activity, com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity.class));
                } else {
                    // For pro users, the stored purchased_product_type (empty if unset) is
                    // compared with sub.year. Any other value, including the empty default, leads
                    // to no action.
                    java.lang.String purchaseProductId = (java.lang.String) prefs.PrefsHelper.get("purchased_product_type", "");
                    if (purchaseProductId.equals("sub.year")) {
                        java.lang.String browserLink = "https://play.google.com/store/account/subscriptions?sku=sub.year&package=";
                        // Appends the app's package name as the value of the package parameter, so
                        // a package named a.b gives an address ending in package=a.b.
                        java.lang.String stringBuilder = browserLink +
                                activity.getPackageName();
                        // Opens the address with an ACTION_VIEW intent, which lets whichever app
                        // handles the link show it.
                        activity.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuilder)));
                    }
                }
                break;
            }
            default: {
                com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment fragment = (com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Jumps the fragment's list straight back to its first item, with no smooth
                // scrolling.
                fragment.getBinding().recyclerView.scrollToPosition(0);
                break;
            }
        }
    }
}
