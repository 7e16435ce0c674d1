/*
 * Loads the target's batch of events from the event store inside a critical section and returns it
 * as the section's result.
 */
package app.scheduling;

import sync.SyncGuard;
import transport.TransportTarget;

public final class ReadCountTask implements SyncGuard.CriticalSection {

    public final FontListAdapter store;
    public final TransportTarget request;
    @Override
    public final Object execute() {
        FontListAdapter store = this.store;
        TransportTarget request = this.request;
        return store.eventStore.loadBatch(request);
    }
    public ReadCountTask(final FontListAdapter store, final TransportTarget request) {
        this.store = store;
        this.request = request;
    }
}
