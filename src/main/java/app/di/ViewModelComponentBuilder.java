package app.di;

import builders.ComponentBuilder;

/**
 * Holds only the singleton component, unlike ViewComponentBuilder, which also holds the retained
 * component.
 */
public final class ViewModelComponentBuilder implements ComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }
}
