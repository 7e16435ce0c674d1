/*
 * Hilt's builder for view-model components: savedStateHandle and viewModelLifecycle store their
 * arguments and return this for chaining, and build creates a ViewModelComponentImpl from the
 * singleton and retained parents it was constructed with.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;
    /**
     * Set by savedStateHandle; null until that method is called.
     */
    public SavedStateHandle lifecycleOwner;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public ViewComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.lifecycleOwner = handle;
        return this;
    }

    @Override
    public ViewComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call creates a new component; the singleton parent is shared, so the view models it
        // makes use the same repository.
        return new ViewModelComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }
}
