/*
 * Retained-scope component that hands out activity component builders and keeps one lifecycle
 * object per instance.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;




public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    public Provider<ActivityRetainedLifecycle> provider;
    public final ActivityRetainedComponentImpl self;
    public final SingletonComponentImpl singletonComponent;

    public static final class SwitchingProvider<T> implements Provider<T> {
        @Override
        public T get() {
            // Each get makes a new RetainedLifecycleImpl; the DoubleCheck wrapper set in the
            // constructor calls it at most once, so getActivityRetainedLifecycle returns the same
            // object every time for this component.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.self = this;
        this.singletonComponent = singletonComponentImpl;
        this.provider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // self is this, so each builder links back to this component and to the shared singleton
        // component.
        return new ActivityComponentBuilder(this.singletonComponent, this.self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.provider.get();
    }
}
