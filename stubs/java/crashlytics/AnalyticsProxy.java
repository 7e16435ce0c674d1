// Stand-in for Crashlytics' AnalyticsDeferredProxy (not served here), under the name the code uses; see README.
package crashlytics;

import java.util.ArrayList;
import java.util.List;

import events.AnalyticsEventLogger;
import receivers.BreadcrumbReceiver;

public class AnalyticsProxy {
    public final List breadcrumbHandlers = new ArrayList();
    public BreadcrumbReceiver breadcrumbReceiver;
    public AnalyticsEventLogger eventReceiver;
}
