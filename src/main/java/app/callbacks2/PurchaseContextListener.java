package app.callbacks2;

import android.content.Context;

import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

import listeners.ContextReadyListener;

/**
 * Injects the PurchaseActivity once, on the first context-ready event.
 */
public final class PurchaseContextListener implements ContextReadyListener {
    public final HiltBaseActivity owner;

    public PurchaseContextListener(HiltBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextReady(Context context) {
        // The flag stops repeat events from injecting a second time.
        if (!owner.injected) {
            owner.injected = true;
            ((PurchaseActivityInjector) owner.generatedComponent()).injectPurchaseActivity((PurchaseActivity) owner);
        }
    }
}
