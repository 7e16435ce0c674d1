/*
 * Stand-in for Google Play Billing (com.android.billingclient), see README.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    final String productType;
    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final boolean autoRenewing;
    boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, long purchaseTime,
             boolean autoRenewing) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getOrderId() {
        // Built from the token's first 8 characters here; Play issues its own order id.
        return "GPA." + purchaseToken.substring(0, 8);
    }

    /**
     * Always PURCHASED here; Play can report PENDING for a purchase awaiting payment.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken
                + "\",\"purchaseTime\":" + purchaseTime + ",\"autoRenewing\":" + autoRenewing + "}";
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + getOriginalJson();
    }
}
