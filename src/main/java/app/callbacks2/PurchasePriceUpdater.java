/*
 * Runnable that fills the purchase screen's price texts once both product details have loaded. It
 * writes the lifetime one-time price and a trial label. It scans the first yearly subscription
 * offer's pricing phases for a free weekly phase and for the yearly price, and writes both.
 * Finally it clicks the year plan row. If either detail is still null, the run changes nothing on
 * screen.
 */
package app.callbacks2;

import android.widget.TextView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

import com.android.billingclient.api.ProductDetails;

import java.util.List;
import java.util.Iterator;

public final class PurchasePriceUpdater implements Runnable {
    public final PurchaseActivity activity;

    public PurchasePriceUpdater(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final void run() {
        PurchaseActivity purchaseActivity = this.activity;
        int defaultIndex = PurchaseActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
        // Both lifetimeDetails and yearDetails must be set; with either missing, no view is
        // touched.
        if (purchaseActivity.lifetimeDetails != null && purchaseActivity.yearDetails != null) {
            purchaseActivity.showProContent(false);
            TextView lifetimeView = purchaseActivity.getBinding().tvLifetimePrice;
            StringBuilder lifetimeText = new StringBuilder();
            ProductDetails lifetime = purchaseActivity.lifetimeDetails;
            Intrinsics.checkNotNull(lifetime);
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = lifetime.getOneTimePurchaseOfferDetails();
            lifetimeText.append(oneTimeOffer != null ? oneTimeOffer.getFormattedPrice() : null);
            // The lifetime text is the formatted one-time price followed by this suffix.
            lifetimeText.append(" for a Lifetime");
            lifetimeView.setText(lifetimeText.toString());
            TextView trialView = purchaseActivity.getBinding().tvTrial;
            ProductDetails yearly = purchaseActivity.yearDetails;
            Intrinsics.checkNotNull(yearly);
            List offers = yearly.getSubscriptionOfferDetails();
            ProductDetails.SubscriptionOfferDetails firstOffer;
            // Only the first subscription offer of the yearly product is read. A null offer list
            // makes phases null and the next check throws. An empty list throws from get(0).
            ProductDetails.PricingPhases phases = (offers == null || (firstOffer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) == null) ? null : firstOffer.getPricingPhases();
            Intrinsics.checkNotNull(phases);
            List phaseList = phases.getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(phaseList, "sub_year!!.subscriptionO\u2026Phases!!.pricingPhaseList");
            Iterator iterator = phaseList.iterator();
            boolean isEmpty = false;
            String trialText = "";
            while (iterator.hasNext()) {
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) iterator.next();
                // A phase counts as a trial only when its formatted price equals "Free" exactly.
                if (Intrinsics.areEqual(phase.getFormattedPrice(), "Free")) {
                    String billingPeriod = phase.getBillingPeriod();
                    Intrinsics.checkNotNullExpressionValue(billingPeriod, "offer.billingPeriod");
                    char[] periodChars = billingPeriod.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(periodChars, "this as java.lang.String).toCharArray()");
                    // The billing period is an ISO 8601 duration, and its third character is
                    // tested for a week unit, ignoring case. For "P1W" the chars are P, 1, W, so
                    // index 2 is W and the label becomes "7 days trial". For "P7D" index 2 is D,
                    // so it does not match.
                    if (StringsKt.equals(String.valueOf(periodChars[2]), "w", true)) {
                        trialText = "7 days trial";
                    }
                }
            }
            // If no free weekly phase was found, trialText is still empty and the label falls back
            // to "Starts today".
            if (trialText.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                trialText = "Starts today";
            }
            trialView.setText(trialText);
            TextView yearPriceView = purchaseActivity.getBinding().tvYearPrice;
            StringBuilder yearPriceText = new StringBuilder();
            ProductDetails yearly2 = purchaseActivity.yearDetails;
            Intrinsics.checkNotNull(yearly2);
            List yearOffers = yearly2.getSubscriptionOfferDetails();
            ProductDetails.PricingPhases yearPhases = null;
            if (yearOffers != null) {
                // The first offer is read again, with the same null and empty-list behaviour as
                // for the trial label.
                ProductDetails.SubscriptionOfferDetails yearOffer = (ProductDetails.SubscriptionOfferDetails) yearOffers.get(0);
                if (yearOffer != null) {
                    yearPhases = yearOffer.getPricingPhases();
                }
            }
            Intrinsics.checkNotNull(yearPhases);
            List yearPhaseList = yearPhases.getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(yearPhaseList, "sub_year!!.subscriptionO\u2026Phases!!.pricingPhaseList");
            Iterator yearIterator = yearPhaseList.iterator();
            String yearPrice = "";
            while (yearIterator.hasNext()) {
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) yearIterator.next();
                // Takes the formatted price of the first phase whose billing period equals "P1Y"
                // exactly, then stops scanning. If no phase matches, the text holds only the
                // "/Year" suffix.
                if (Intrinsics.areEqual(phase.getBillingPeriod(), "P1Y")) {
                    yearPrice = phase.getFormattedPrice();
                    Intrinsics.checkNotNullExpressionValue(yearPrice, "offer.formattedPrice");
                    break;
                }
            }
            yearPriceText.append(yearPrice);
            yearPriceText.append("/Year");
            yearPriceView.setText(yearPriceText.toString());
            // Fires clYearPlan's click handling as a tap would, after all three texts are set.
            purchaseActivity.getBinding().clYearPlan.performClick();
        }
    }
}
