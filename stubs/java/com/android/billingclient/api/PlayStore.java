/*
 * Stand-in for Google Play Billing, see README: what the Play store holds for this app: its two
 * products and the purchases of this device's account. The account starts with nothing bought,
 * and a purchase flow ends without a purchase unless approvesPurchases is set, which only tests do.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayStore {
    /** Set only by tests: a purchase flow then completes with a purchase. */
    public static boolean approvesPurchases = false;

    private static final List<Purchase> purchases = new ArrayList<>();

    private PlayStore() {
    }

    static ProductDetails find(String productId, String productType) {
        if ("lifetime".equals(productId) && BillingClient.ProductType.INAPP.equals(productType)) {
            return new ProductDetails(productId, productType, "Lifetime", "$9.99", 9_990_000L, null);
        }
        if ("sub.year".equals(productId) && BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails(productId, productType, "Yearly", "$4.99", 4_990_000L, "P1Y");
        }
        return null;
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.productType.equals(productType)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    static synchronized Purchase buy(ProductDetails details) {
        if (!approvesPurchases) {
            return null;
        }
        Purchase purchase = new Purchase(details.getProductId(), details.getProductType(),
                UUID.randomUUID().toString(), System.currentTimeMillis(),
                BillingClient.ProductType.SUBS.equals(details.getProductType()));
        purchases.add(purchase);
        return purchase;
    }

    static synchronized boolean acknowledge(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(token)) {
                purchase.acknowledged = true;
                return true;
            }
        }
        return false;
    }

    static synchronized boolean consume(String token) {
        return purchases.removeIf(purchase -> purchase.getPurchaseToken().equals(token));
    }

    /** Tests only: forget every purchase. */
    public static synchronized void reset() {
        purchases.clear();
        approvesPurchases = false;
    }
}
