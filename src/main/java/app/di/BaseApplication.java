/*
 * Application base that owns the app-wide singleton component and injects it once at startup. The
 * supplier builds a SingletonComponentImpl from a new NetworkModule and this application's
 * context; the Hilt component manager calls it on first request and then reuses the result.
 */
package app.di;

import android.app.Application;

import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import network.NetworkModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager  {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return new SingletonComponentImpl(new NetworkModule(),
                            new ApplicationContextModule(BaseApplication.this));
                }
            });

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice, and injection runs before
        // super.onCreate so it is done before the rest of startup.
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            QuotesApplication application = (QuotesApplication) this;
            injector.inject();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
