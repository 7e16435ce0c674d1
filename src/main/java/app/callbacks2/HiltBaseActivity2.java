/*
 * Adds Hilt wiring to the base activity. The constructor registers a ContentTagDetailInjector,
 * which on the first context event sets the injected flag and calls generatedComponent. That
 * method builds the ActivityComponentManager once, using a volatile field and a lock, and then
 * delegates to it. The view-model factory wraps the inherited one in Hilt's activity factory.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that lazily creates its Hilt component manager.
 */
public abstract class HiltBaseActivity2 extends com.alvinex.creator.maker.dalvolia.app.base.BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Read and set by ContentTagDetailInjector so that injection runs only once per activity
     * instance.
     */
    public boolean injected = false;

    public HiltBaseActivity2() {
        super();
        addOnContextAvailableListener(new ContentTagDetailInjector(this));
    }

    @Override
    public final java.lang.Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
