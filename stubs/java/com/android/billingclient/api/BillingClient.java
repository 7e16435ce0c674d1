/*
 * Stand-in for Google Play Billing (com.android.billingclient), see README: Play's billing
 * service can't be had here. It offers the app's two products and answers unpaid: no purchases,
 * and a purchase flow that ends without a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params,
                                                  ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params,
                                             PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params,
                                             AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and build() works without it; Play Billing's build() throws unless
         * pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Ignores the context and accepts a null listener, which Play Billing's builder rejects;
         * here a purchase result then goes nowhere.
         */
        public BillingClient build() {
            return new StandInClient(listener);
        }
    }

    /** The device's Play account as the stand-in sees it. */
    static final class StandInClient extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean ready;

        StandInClient(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        private static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            // Always connects with OK at once and never calls onBillingServiceDisconnected, unlike
            // Play's service.
            ready = true;
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                             ProductDetailsResponseListener responseListener) {
            // Answers OK even before startConnection, where Play Billing answers
            // SERVICE_DISCONNECTED; only products PlayStore.find knows are returned.
            List<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.products) {
                ProductDetails details = PlayStore.find(product.productId, product.productType);
                if (details != null) {
                    found.add(details);
                }
            }
            main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params,
                                        PurchasesResponseListener responseListener) {
            List<Purchase> owned = PlayStore.owned(params.productType);
            main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return result(BillingResponseCode.SERVICE_DISCONNECTED);
            }
            // Only the first product is used and the activity is ignored: no purchase screen
            // appears, and PlayStore.buy decides the outcome, a cancel unless approvesPurchases is
            // set.
            ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
            Purchase purchase = PlayStore.buy(details);
            main.post(() -> {
                if (listener == null) {
                    return;
                }
                if (purchase == null) {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                } else {
                    List<Purchase> bought = new ArrayList<>();
                    bought.add(purchase);
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
                }
            });
            return result(BillingResponseCode.OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                        AcknowledgePurchaseResponseListener responseListener) {
            int code = PlayStore.acknowledge(params.purchaseToken)
                    ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code)));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
            int code = PlayStore.consume(params.purchaseToken)
                    ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            main.post(() -> responseListener.onConsumeResponse(result(code), params.purchaseToken));
        }
    }
}
