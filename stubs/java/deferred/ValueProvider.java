// Stand-in for firebase-components' Provider (not served here), under the name the code uses; see README.
package deferred;

public interface ValueProvider {
    Object get();
}
