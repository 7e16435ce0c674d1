package app.di;

import androidx.lifecycle.y_2;

import builders.ViewModelBuilder;

public final class ViewComponentBuilder implements ViewModelBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;
    public y_2 lifecycleOwner;

    public ViewComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }
}
