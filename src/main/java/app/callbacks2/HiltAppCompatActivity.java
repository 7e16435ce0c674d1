/*
 * Hilt base for an AppCompatActivity. It creates its dependency component lazily and once, and it
 * routes default ViewModel creation through Hilt. The constructor registers SplashContextListener,
 * which uses the injected flag and generatedComponent to inject once when the context becomes
 * available.
 */
package app.callbacks2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile makes the double-checked locking below work: other threads see the fully built
     * manager once the field is non-null.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltAppCompatActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new SplashContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock after setup. The second check inside the lock stops two
        // racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that Hilt-annotated ViewModels are built by
        // Hilt, and other ViewModels fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
