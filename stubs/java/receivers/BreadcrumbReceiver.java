// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (not served here), under the name the code uses; see README.
package receivers;

import java.util.ArrayList;
import java.util.List;

import breadcrumbs.BreadcrumbHandler;

public class BreadcrumbReceiver {
    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public void registerHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
