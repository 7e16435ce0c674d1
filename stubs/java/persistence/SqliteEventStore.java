// Stand-in for Firebase datatransport's SQLiteEventStore (not served here), under the name the code uses; see README.
package persistence;

import encoding.PayloadEncoding;

public abstract class SqliteEventStore implements ClientMetricsStore {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    /** A step run on the store's cursor (SQLiteEventStore.Function). */
    public interface Function {
        Object apply(Object input);
    }
}
