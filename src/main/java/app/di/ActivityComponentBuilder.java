package app.di;

import android.app.Activity;

import builders.ActivityBuilder;

/**
 * Carries the singleton and retained components down to activity scope. The constructor leaves
 * activity null, so it stays unset until assigned.
 */
public final class ActivityComponentBuilder implements ActivityBuilder {
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl,
                                    ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }
}
