// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (not served here), under the name the code uses; see README.
package events;

public class AnalyticsEventLogger {
    public final Object eventSink;

    public AnalyticsEventLogger(Object eventSink) {
        this.eventSink = eventSink;
    }
}
