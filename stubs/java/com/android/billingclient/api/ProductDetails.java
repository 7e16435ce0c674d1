/*
 * Stand-in for Google Play Billing (com.android.billingclient), see README.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final String formattedPrice;
    private final long priceMicros;
    /** The billing period of a subscription (ISO 8601), null for a one-time product. */
    private final String billingPeriod;

    ProductDetails(String productId, String productType, String name, String formattedPrice,
                   long priceMicros, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.billingPeriod = billingPeriod;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name here; Play's title also carries the app's name.
     */
    public String getTitle() {
        return name;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return billingPeriod == null ? new OneTimePurchaseOfferDetails(formattedPrice, priceMicros) : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (billingPeriod == null) {
            return null;
        }
        PricingPhase phase = new PricingPhase(formattedPrice, priceMicros, billingPeriod);
        // One offer with one phase; the token is the product id plus ":base", not an opaque token
        // from Play.
        return Collections.singletonList(new SubscriptionOfferDetails(productId + ":base",
                new PricingPhases(Collections.singletonList(phase))));
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        /**
         * Fixed to USD here, whatever the price string; Play gives the account's currency.
         */
        public String getPriceCurrencyCode() {
            return "USD";
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }

        /**
         * Fixed here at infinite recurrence (1 below) with a cycle count of 0 for every phase;
         * Play reports each phase's own mode, such as a finite introductory phase.
         */
        public int getBillingCycleCount() {
            return 0;
        }

        public int getRecurrenceMode() {
            return 1;
        }
    }
}
