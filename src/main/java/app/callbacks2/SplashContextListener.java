package app.callbacks2;

import android.content.Context;

import listeners.ContextReadyListener;

/**
 * Runs the splash injection once, on the first context-ready event.
 */
public final class SplashContextListener implements ContextReadyListener {
    public final HiltAppCompatActivity owner;

    public SplashContextListener(HiltAppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextReady(Context context) {
        // The flag stops repeat events from injecting again.
        if (!owner.injected) {
            owner.injected = true;
            ((SplashActivityInjector) owner.generatedComponent()).injectSplashActivity();
        }
    }
}
