/*
 * Interface with a single callback that receives a PurchaseActivity.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

public interface PurchaseCallback {
    void onPurchase(PurchaseActivity purchaseActivity);
}
