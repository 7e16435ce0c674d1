/*
 * Inside a critical section, asks the work scheduler to schedule the target again with the attempt
 * number raised by one.
 */
package app.scheduling;

import sync.SyncGuard;
import transport.TransportTarget;

public final class RetryLaterTask implements SyncGuard.CriticalSection {

    public final FontListAdapter store;
    public final TransportTarget request;
    public final int attempt;
    @Override
    public final Object execute() {
        FontListAdapter store = this.store;
        TransportTarget request = this.request;
        int i = this.attempt;

        // The stored attempt is never changed; for example, attempt 2 is scheduled as attempt 3.
        store.workScheduler.schedule(request, i + 1);
        return null;
    }
    public RetryLaterTask(final FontListAdapter store, final TransportTarget request, final int attempt) {
        this.store = store;
        this.request = request;
        this.attempt = attempt;
    }
}
