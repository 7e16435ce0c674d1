// Stand-in for the Firebase AnalyticsConnector (not served here), under the name the code uses; see README.
package analytics;

import connector.EventConnector;

public interface AnalyticsConnection {
    /** Null when the origin already has a listener. */
    Handle registerListener(String origin, EventConnector.Sender listener);

    interface Handle {
    }
}
