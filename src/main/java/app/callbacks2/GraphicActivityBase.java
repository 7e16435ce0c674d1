/*
 * Abstract activity base that wires Hilt injection for the graphic screen. Its constructor
 * registers a ContextListenerForGraphic. generatedComponent lazily builds a single
 * ActivityComponentManager and returns its component for that listener to inject with. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.callbacks2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;

public abstract class GraphicActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile, so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ContextListenerForGraphic on its first callback, so injection runs once per instance.
     */
    public boolean injected = false;

    public GraphicActivityBase() {
        addOnContextAvailableListener(new ContextListenerForGraphic(this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock after creation. The inner check under componentLock
        // stops two racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
