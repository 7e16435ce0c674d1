// Stand-in for Firebase datatransport's ClientHealthMetricsStore (not served here), under the name the code uses; see README.
package persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface ClientMetricsStore {
    void recordDroppedEvent(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

    void resetMetrics();

    Object loadMetrics();
}
