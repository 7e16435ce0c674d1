// Stand-in for firebase-components' Deferred (not served here), under the name the code uses; see README.
package deferred;

public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
