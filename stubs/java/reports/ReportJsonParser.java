// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (not served here), under the name the code uses; see README.
package reports;

import android.util.JsonReader;

import java.io.IOException;

public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    /** Reads one object of a crash report from JSON. */
    public interface ObjectParser<T> {
        T readEntry(JsonReader reader) throws IOException;
    }
}
