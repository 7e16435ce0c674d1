/*
 * Performs one-time Hilt injection for a HiltAppCompatActivity when its context becomes available,
 * by calling prepare on the generated component.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashContextListener implements OnContextAvailableListener {
    public final HiltAppCompatActivity owner;

    public SplashContextListener(HiltAppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag stops a second context callback from calling prepare again.
        if (!owner.injected) {
            owner.injected = true;
            ((Preparable) owner.generatedComponent()).prepare();
        }
    }
}
