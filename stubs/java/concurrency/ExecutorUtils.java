// Stand-in for Crashlytics' task-continuation executor (not served here), under the name the code uses; see README.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorUtils {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ExecutorUtils() {
    }
}
