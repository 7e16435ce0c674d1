// Stand-in for firebase-components' ComponentRuntime (not served here), under the name the code uses; see README.
package components;

public final class ComponentRuntime {
    /** A constant that R8 left read in a lambda; its value has no use. */
    public static final int DEFAULT_STATE = 0;

    private ComponentRuntime() {
    }
}
