package app.callbacks2;

/**
 * The splash screen's injector (SplashActivity has no injected fields).
 */
public interface Preparable {
    void prepare();
}
