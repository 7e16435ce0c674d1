package app.callbacks2;

import app.components.GeneratedComponentManager;
import app.viewmodels.ViewModelFactories;
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;

/**
 * Activity base that builds its component lazily and runs its setup once a context is available.
 */
public abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new ContextListenerForMain(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile so other threads see a fully built
        // manager, and the lock ensures only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final androidx.lifecycle.e0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
