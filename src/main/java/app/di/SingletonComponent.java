package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-scope contract; implementing ApplicationInjector lets BaseApplication's cast
 * succeed.
 */
public abstract class SingletonComponent implements ApplicationInjector,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent, dagger.hilt.components.SingletonComponent {
}
