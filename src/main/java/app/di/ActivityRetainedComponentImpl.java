package app.di;

import builders.ActivityBuilder;

import inject.Provider;

import retention.RetainedLifecycle;

import scoping.CachedProvider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    public Provider<RetainedLifecycle> provider;
    public final ActivityRetainedComponentImpl self;
    public final SingletonComponentImpl singletonComponent;

    /**
     * get() keeps no state and builds a new instance on every call.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        @Override
        public T get() {
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.self = this;
        this.singletonComponent = singletonComponentImpl;
        this.provider = CachedProvider.wrap(new SwitchingProvider<>());
    }

    /**
     * self is always this, so the builder gets this retained component.
     */
    @Override
    public ActivityBuilder a() {
        return new ActivityComponentBuilder(this.singletonComponent, this.self);
    }

    @Override
    public RetainedLifecycle b() {
        return (RetainedLifecycle) this.provider.get();
    }
}
