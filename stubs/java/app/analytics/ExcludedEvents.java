// Stand-in for the Firebase analytics connector's internal set of event names it never forwards; see README.
package app.analytics;

import java.util.HashSet;

public final class ExcludedEvents {
    /** No Firebase here, so no name is reserved. */
    public static final HashSet<String> NAMES = new HashSet<>();

    private ExcludedEvents() {
    }
}
