/*
 * Context-available listener that injects its owner through the owner's generated component, cast
 * to PreviewCallback, passing the owner as a PreviewScreen.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen;

/**
 * Injects the preview screen once, on the first context-available callback.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltInjectedBaseActivity owner;

    public ActivityContextListener(HiltInjectedBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The owner's injected flag stops a second injection if the callback fires again.
        if (!owner.injected) {
            owner.injected = true;
            ((PreviewCallback) owner.generatedComponent()).onPreviewReady((PreviewScreen) owner);
        }
    }
}
