package app.di;

import components.GeneratedComponent;

import scopes.RetainedComponent;

/**
 * Retained-scope contract; ActivityRetainedComponentImpl implements a() and b() for it.
 */
public abstract class ActivityRetainedComponent implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
