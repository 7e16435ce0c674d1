/*
 * Activity base that builds its Hilt ActivityComponentManager on the first request for its
 * component. At construction it registers a context listener for the notification screen, and it
 * takes view models from Hilt's activity factory, which wraps the default one.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModelProvider;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base of the notification content screen: builds its component lazily and injects it
 * once a context is available.
 */
public abstract class BaseActivity2 extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity2() {
        addOnContextAvailableListener(new ContextListenerForNotification(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
