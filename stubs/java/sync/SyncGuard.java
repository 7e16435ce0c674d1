// Stand-in for Firebase datatransport's SynchronizationGuard (not served here), under the name the code uses; see README.
package sync;

public interface SyncGuard {
    /** Runs the section under the store's lock; may throw SynchronizationException. */
    Object runCriticalSection(CriticalSection criticalSection);

    interface CriticalSection {
        Object execute();
    }
}
