// Stand-in for Crashlytics' AnalyticsEventLogger interface (not served here), under the name the code uses; see README.
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle params);
}
