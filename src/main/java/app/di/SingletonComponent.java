package app.di;

import components.GeneratedComponent;

/**
 * Application-scope contract; implementing ApplicationInjector lets BaseApplication's cast
 * succeed.
 */
public abstract class SingletonComponent implements ApplicationInjector,
        dagger.hilt.android.internal.managers.c_2.a_2,
        GeneratedComponent {
}
