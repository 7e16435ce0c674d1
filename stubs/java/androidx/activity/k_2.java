// Stand-in for Firebase measurement's event-name table (R8 moved it under this name); see README.
package androidx.activity;

public final class k_2 {
    private k_2() {
    }

    /** The short form of an event name; no table here, so null (callers then use the name as is). */
    public static String q(String name) {
        return null;
    }
}
