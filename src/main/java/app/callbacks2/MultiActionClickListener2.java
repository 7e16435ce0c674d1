package app.callbacks2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzu;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel;

import app.utils.IntrinsicChecks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Click listener that runs one of several actions, chosen by its action index.
 */
public final class MultiActionClickListener2 implements android.view.View.OnClickListener {
    
    /**
     * Selects the branch in onClick and fixes what type target must have; a mismatched pair throws
     * ClassCastException on click.
     */
    public final int action;
    public final Object target;
    
    public MultiActionClickListener2(Object target, int action) {
        this.target = target;
        this.action = action;
    }
    
    @Override
    public void onClick(android.view.View view) {
        // Indexes 0 to 4 each expect their own target type, and any other index, including
        // negative ones, expects a MyQuotesFragment.
        switch (action) {
            case 0: {
                com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity.DEFAULT_INDEX;
                IntrinsicChecks.checkNotNullParameter(activity, "this$0");
                // Passes false as the first argument and hands the activity to
                // GalleryPermissionListener for the permission result.
                activity.requestStoragePermission(false, new GalleryPermissionListener(activity));
                break;
            }
            case 1: {
                com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity.DEFAULT_INDEX;
                IntrinsicChecks.checkNotNullParameter(activity, "this$0");
                // Sets feedbackText to the localized string before bindIcon runs on ivFeedBack.
                String string = activity.getString(R.string.str_feedback);
                IntrinsicChecks.checkNotNullExpressionValue(string, "getString(R.string.str_feedback)");
                activity.feedbackText = string;
                android.widget.ImageView imageView = activity.getBinding().ivFeedBack;
                IntrinsicChecks.checkNotNullExpressionValue(imageView, "binding.ivFeedBack");
                activity.bindIcon(imageView);
                break;
            }
            case 2: {
                com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity.DEFAULT_INDEX;
                IntrinsicChecks.checkNotNullParameter(activity, "this$0");
                // selectedPosition must index into getImages(), or get throws
                // IndexOutOfBoundsException before anything is shared.
                String absolutePath = ((ImageFileModel) activity.getImages().get(activity.selectedPosition)).getFile().getAbsolutePath();
                IntrinsicChecks.checkNotNullExpressionValue(absolutePath, "list[selectedPosition].file.absolutePath");
                java.lang.String imagePath = absolutePath;
                androidx.constraintlayout.widget.ConstraintLayout constraintLayout = activity.getBinding().root;
                IntrinsicChecks.checkNotNullExpressionValue(constraintLayout, "binding.root");
                // The binding's root layout is passed along with the absolute file path.
                app.dalvolia.ads.AppRater.INSTANCE.shareFile(activity, imagePath, constraintLayout);
                break;
            }
            case 3: {
                com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity activity = (com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity.DEFAULT_INDEX;
                IntrinsicChecks.checkNotNullParameter(activity, "this$0");
                // With no connection the click does nothing and sets no result.
                if (billing.NetworkUtils.INSTANCE.isConnected(activity)) {
                    ProductDetails productDetails = activity.lifetimeSelected ? activity.yearDetails : activity.lifetimeDetails;
                    // If the chosen details have not loaded yet, no billing flow is started.
                    if (productDetails != null) {
                        BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();

                        detailsParamsBuilder.a = productDetails;
                        if (productDetails.a() != null) {
                            Objects.requireNonNull(productDetails.a());
                            detailsParamsBuilder.b = productDetails.a().b;
                        }
                        // Products whose d is not "subs" get an empty offer token. Subscriptions
                        // take the token of the first entry in g.
                        java.lang.String str2 = "";
                        if (IntrinsicChecks.areEqual((Object) productDetails.d, (Object) "subs")) {
                            ArrayList offerList = productDetails.g;
                            // A subscription needs at least one offer. A null g fails
                            // checkNotNull, and an empty g makes get(0) throw.
                            ProductDetails.SubscriptionOfferDetails offerDetails = offerList != null
                                    ? (ProductDetails.SubscriptionOfferDetails) offerList.get(0) : null;
                            IntrinsicChecks.checkNotNull(offerDetails);
                            str2 = offerDetails.a;
                        }
                        // Replaces any value set from a() above, so b ends up as either the first
                        // subscription offer's token or the empty string.
                        detailsParamsBuilder.b = str2;
                        // The builder needs both fields to be non-null, and the offer token may be
                        // empty.
                        Objects.requireNonNull(detailsParamsBuilder.a,
                                "ProductDetails is required for constructing ProductDetailsParams.");
                        Objects.requireNonNull(detailsParamsBuilder.b,
                                "offerToken is required for constructing ProductDetailsParams.");
                        // The list holds this one product. It is copied into an ArrayList so the
                        // checks below can index it.
                        List productParamsList = com.google.android.play.core.appupdate.d_2.q(
                                new BillingFlowParams.ProductDetailsParams(detailsParamsBuilder));
                        ArrayList paramsList = new ArrayList<>(productParamsList);
                        // An empty list is rejected before any launch.
                        boolean hasProducts = !paramsList.isEmpty();
                        if (!hasProducts) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) paramsList.get(0);
                        // Every item after the first must have the first item's d unless its own d
                        // is "play_pass_subs", e.g. "subs" followed by "inapp" throws.
                        for (int index = 0; index < paramsList.size(); index++) {
                            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) paramsList.get(index);
                            if (params == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        // Package names must match the first item's, except when either item is
                        // "play_pass_subs".
                        String firstPackageName = firstParams.a.b();
                        for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) paramsList) {
                            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                    && !firstPackageName.equals(params.a.b())) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        BillingFlowParams billingFlowParams = new BillingFlowParams();
                        // hasProducts is already true here, so a is true exactly when the first
                        // product's b() is non-empty.
                        billingFlowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).a.b().isEmpty();
                        billingFlowParams.b = null;
                        billingFlowParams.c = null;
                        // With every input null, hasOldPurchase is 0, so the check at the next
                        // step cannot throw.
                        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && hasExternalTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // There is no old purchase token, and proration mode 0 means no
                        // "prorationMode" key is written.
                        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                        updateParams.a = null;
                        updateParams.b = 0;
                        billingFlowParams.d = updateParams;
                        // f starts empty, so skuDetailsList is empty below and skuDetails is null.
                        billingFlowParams.f = new ArrayList<>();
                        billingFlowParams.g = false;
                        billingFlowParams.e = zzu.zzk(paramsList);
                        // billingClient must be assigned before the click, or an
                        // uninitialized-property exception is thrown.
                        BillingClientImpl billingClient = activity.billingClient;
                        if (billingClient == null) {
                            IntrinsicChecks.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        // Each path below assigns result before the non-null check at the end.
                        BillingResult result;
                        // Launches the billing flow; every failure path reports its result to the client
                        launch: {
                            // When C() is false, result j goes to F and nothing else runs.
                            if (!billingClient.C()) {
                                result = com.android.billingclient.api.b0.j;
                                billingClient.F(result);
                            } else {
                                ArrayList skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(billingFlowParams.f);
                                zzu productParams = billingFlowParams.e;
                                Iterator skuIterator = skuDetailsList.iterator();
                                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                Iterator productIterator = productParams.iterator();
                                // productParams came from a list that is known to be non-empty, so
                                // firstProduct is not null.
                                BillingFlowParams.ProductDetailsParams firstProduct = (BillingFlowParams.ProductDetailsParams) (productIterator.hasNext()
                                        ? productIterator.next() : null);
                                if (skuDetails != null) {
                                    throw null;
                                }
                                ProductDetails firstDetails = firstProduct.a;
                                String productId = firstDetails.c;
                                String productType = firstDetails.d;
                                // A "subs" product with i false is refused with result l.
                                if (productType.equals("subs") && !billingClient.i) {
                                    com.google.android.gms.internal.play_billing.c_2.g("BillingClient",
                                            "Current client doesn't support subscriptions.");
                                    result = com.android.billingclient.api.b0.l;
                                    billingClient.F(result);
                                } else if ((billingFlowParams.b == null && billingFlowParams.c == null && billingFlowParams.d.b == 0
                                        && !billingFlowParams.a && !billingFlowParams.g ? 0 : 1) != 0 && !billingClient.k) {
                                    com.google.android.gms.internal.play_billing.c_2.g("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = com.android.billingclient.api.b0.f;
                                    billingClient.F(result);
                                } else if (skuDetailsList.size() > 1 && !billingClient.o) {
                                    com.google.android.gms.internal.play_billing.c_2.g("BillingClient",
                                            "Current client doesn't support multi-item purchases.");
                                    result = com.android.billingclient.api.b0.m;
                                    billingClient.F(result);
                                } else if (!productParams.isEmpty() && !billingClient.p) {
                                    com.google.android.gms.internal.play_billing.c_2.g("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    result = com.android.billingclient.api.b0.o;
                                    billingClient.F(result);
                                } else {
                                    Activity launchActivity;
                                    Future future;
                                    // k selects the path that builds the extra-parameter bundle
                                    // (r_2). Otherwise the simpler s_2 request is used.
                                    if (billingClient.k) {
                                        boolean pendingSupported = billingClient.l;
                                        boolean pendingEnabled = billingClient.q;
                                        boolean alternativeBilling = billingClient.r;
                                        String libraryVersion = billingClient.c;
                                        int loggerValue = com.google.android.gms.internal.play_billing.c_2.a;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = billingFlowParams.d.b;
                                        // The proration mode is only sent when it is non-zero.
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                            bundle.putString("accountId", billingFlowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                            bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                        }
                                        if (billingFlowParams.g) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                            bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are only enabled when both l and q are
                                        // true.
                                        if (pendingSupported && pendingEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuTokenIterator = skuDetailsList.iterator();
                                            if (skuTokenIterator.hasNext()) {
                                                Objects.requireNonNull((SkuDetails) skuTokenIterator.next());
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                            launchActivity = activity;
                                        } else {
                                            // Index 0 is the main product. Every later product
                                            // adds its c and d at the same position in the two
                                            // lists, e.g. three products give two additional
                                            // entries.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            for (int index = 0; index < productParams.size(); index++) {
                                                BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParams.get(index);
                                                ProductDetails details = params.a;
                                                if (!details.f.isEmpty()) {
                                                    detailsTokens.add(details.f);
                                                }
                                                // Every product adds one offer token in list order,
                                                // including an empty one.
                                                offerTokens.add(params.b);
                                                if (index > 0) {
                                                    additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParams.get(index)).a.c);
                                                    additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParams.get(index)).a.d);
                                                }
                                            }
                                            launchActivity = activity;
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // Sending offer tokens needs m. Without it, result n is
                                        // reported and the launch stops.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                            result = com.android.billingclient.api.b0.n;
                                            billingClient.F(result);
                                            break launch;
                                        }
                                        if (skuDetails != null) {
                                            throw null;
                                        }
                                        int hasPackageName;
                                        // Whether a package name was found affects the choice of
                                        // apiVersion below.
                                        if (!TextUtils.isEmpty(firstProduct.a.b())) {
                                            bundle.putString("skuPackageName", firstProduct.a.b());
                                            hasPackageName = 1;
                                        } else {
                                            hasPackageName = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // A PROXY_PACKAGE extra on the launching activity's intent
                                        // is passed on along with that package's versionName.
                                        // "package not found" is sent if it is not installed.
                                        Intent intent = launchActivity.getIntent();
                                        if (intent == null) {
                                            com.google.android.gms.internal.play_billing.c_2.g("BillingClient",
                                                    "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        billingClient.f.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The first match wins. It is 17 when p holds and there
                                        // are products, 15 when n holds and a package name exists,
                                        // 9 when l holds, and 6 otherwise. For example, p false, n
                                        // true, no package name and l true gives 9.
                                        int apiVersion = billingClient.p && !productParams.isEmpty() ? 17
                                                : billingClient.n && hasPackageName != 0 ? 15 : billingClient.l ? 9 : 6;
                                        // The task is given 5000 ms, and the get below waits the
                                        // same 5000 ms, so the click handler can block for up to 5
                                        // seconds.
                                        future = billingClient.H(new com.android.billingclient.api.r_2(billingClient, apiVersion,
                                                productId, productType, billingFlowParams, bundle), 5000L, null, billingClient.d);
                                    } else {
                                        launchActivity = activity;
                                        future = billingClient.H(new com.android.billingclient.api.s_2(billingClient, productId,
                                                productType), 5000L, null, billingClient.d);
                                    }
                                    try {
                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = com.google.android.gms.internal.play_billing.c_2.a(response,
                                                "BillingClient");
                                        String debugMessage = com.google.android.gms.internal.play_billing.c_2.d(response,
                                                "BillingClient");
                                        // A non-zero response code is reported as its own
                                        // BillingResult, carrying that code and the response's
                                        // debug message.
                                        if (responseCode != 0) {
                                            com.google.android.gms.internal.play_billing.c_2.g("BillingClient",
                                                    "Unable to buy item, Error response code: " + responseCode);
                                            result = new BillingResult();
                                            result.a = responseCode;
                                            result.b = debugMessage;
                                            billingClient.F(result);
                                            break launch;
                                        }
                                        // The BUY_INTENT PendingIntent from the response is handed
                                        // to ProxyBillingActivity, which is started from the
                                        // purchase screen.
                                        Intent buyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT",
                                                (PendingIntent) response.getParcelable("BUY_INTENT"));
                                        launchActivity.startActivity(buyIntent);
                                    } catch (TimeoutException | CancellationException e) {
                                        com.google.android.gms.internal.play_billing.c_2.h("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", e);
                                        result = com.android.billingclient.api.b0.k;
                                        billingClient.F(result);
                                        break launch;
                                    } catch (Exception e) {
                                        com.google.android.gms.internal.play_billing.c_2.h("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", e);
                                        result = com.android.billingclient.api.b0.j;
                                        billingClient.F(result);
                                        break launch;
                                    }
                                    // On success, result i is kept but not passed to F.
                                    result = com.android.billingclient.api.b0.i;
                                }
                            }
                        }
                        IntrinsicChecks.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                    }
                }
                break;
            }
            case 4: {
                android.app.Activity activity = (com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity) target;
                int defaultRequestId = com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity.DEFAULT_REQUEST_ID;
                IntrinsicChecks.checkNotNullParameter(activity, "this$0");
                // Users who are not pro go to the purchase screen. Pro users continue only when
                // their stored product is "sub.year"; any other value, including the default "",
                // does nothing.
                if (!prefs.PrefsHelper.get("is_pro_user", Boolean.FALSE).booleanValue()) {
                    activity.startActivity(new android.content.Intent(activity, com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity.class));
                } else {
                    java.lang.String purchaseProductId = (java.lang.String) prefs.PrefsHelper.get("purchased_product_type", "");
                    if (purchaseProductId.equals("sub.year")) {
                        // The app's own package name is appended to complete the query.
                        java.lang.String browserLink = "https://play.google.com/store/account/subscriptions?sku=sub.year&package=";
                        java.lang.String stringBuilder = browserLink +
                                activity.getPackageName();
                        activity.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuilder)));
                    }
                }
                break;
            }
            default: {
                // Any action other than 0 to 4 requires target to be a MyQuotesFragment.
                com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment fragment = (com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment) target;
                int i = com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment.DEFAULT_INDEX;
                IntrinsicChecks.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().recyclerView.e0(0);
                break;
            }
        }
    }
}
