package app.di;

import components.GeneratedComponent;

import factories.ViewModelRegistry;

/**
 * View-model-scope contract; ViewModelComponentImpl supplies the key-to-provider map.
 */
public abstract class ViewModelComponent implements ViewModelRegistry.Source, GeneratedComponent {

}
