/*
 * Performs one-time Hilt injection for a HiltBaseActivity once its context is available, by
 * casting the component to PurchaseCallback and passing the owner as a PurchaseActivity.
 */
package app.callbacks2;

import android.content.Context;

import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PurchaseContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity owner;

    public PurchaseContextListener(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the call, so later context callbacks skip injection.
        if (!owner.injected) {
            owner.injected = true;
            ((PurchaseCallback) owner.generatedComponent()).onPurchase((PurchaseActivity) owner);
        }
    }
}
