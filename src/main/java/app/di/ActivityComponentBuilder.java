/*
 * Builds the activity component for Hilt from the singleton and retained parents given at
 * construction; activity() stores the given activity and returns this for chaining, and build()
 * makes the component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                                    ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call returns a fresh component that shares the same two parent components.
        return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent);
    }
}
