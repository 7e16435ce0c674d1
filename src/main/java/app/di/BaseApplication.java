package app.di;

import android.app.Application;

import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication;

import components.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager  {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {});

    public boolean injected = false;

    /**
     * The injected flag makes injection run at most once, even if onCreate runs again. Injection
     * happens before super.onCreate().
     */
    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            QuotesApplication application = (QuotesApplication) this;
            injector.inject();
        }
        super.onCreate();
    }

    /**
     * The result must be an ApplicationInjector, or the cast in onCreate throws.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager.a();
    }
}
