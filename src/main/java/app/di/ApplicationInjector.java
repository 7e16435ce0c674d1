package app.di;

/**
 * The application's injector (the application has no injected fields).
 */
public interface ApplicationInjector {
    void inject();
}
