/*
 * Asks the event store, inside a critical section, whether the target has pending events, and
 * returns the answer boxed.
 */
package app.scheduling;

import sync.SyncGuard;
import transport.TransportTarget;

public final class LoadEventTask implements SyncGuard.CriticalSection {

    public final FontListAdapter store;
    public final TransportTarget request;
    @Override
    public final Object execute() {
        FontListAdapter store = this.store;
        TransportTarget request = this.request;
        return store.eventStore.hasPendingEventsFor(request);
    }
    public LoadEventTask(final FontListAdapter store, final TransportTarget request) {
        this.store = store;
        this.request = request;
    }
}
