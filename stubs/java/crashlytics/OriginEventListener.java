// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (not served here), under the name the code uses; see README.
package crashlytics;

import connector.EventConnector;
import events.AnalyticsEventLogger;
import receivers.BreadcrumbReceiver;

public class OriginEventListener implements EventConnector.Sender {
    public BreadcrumbReceiver breadcrumbReceiver;
    public AnalyticsEventLogger eventReceiver;
}
