/*
 * Declares the app-wide component type: it injects the application and supplies builders for
 * retained components, which SingletonComponentImpl implements.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponent implements ApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent, dagger.hilt.components.SingletonComponent {
}
