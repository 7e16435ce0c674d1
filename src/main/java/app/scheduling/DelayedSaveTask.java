/*
 * In one critical section, marks a batch of events as failed and then sets the target's next
 * allowed call time to the store clock's current time plus delayMillis.
 */
package app.scheduling;

import sync.SyncGuard;
import transport.TransportTarget;

public final class DelayedSaveTask implements SyncGuard.CriticalSection {

    public final FontListAdapter store;
    public final Iterable events;
    public final TransportTarget request;
    public final long delayMillis;

    @Override
    public final Object execute() {
        FontListAdapter store = this.store;
        Iterable events = this.events;
        TransportTarget request = this.request;
        long j = this.delayMillis;
        store.eventStore.recordFailure(events);
        // The next call time is measured from the clock at execution time, not from construction;
        // for example, a clock reading of 10,000 with a delay of 5,000 stores 15,000.
        store.eventStore.recordNextCallTime(request, store.clock.getTime() + j);
        return null;
    }
    public DelayedSaveTask(final FontListAdapter store, final Iterable events, final TransportTarget request, final long delayMillis) {
        this.store = store;
        this.events = events;
        this.request = request;
        this.delayMillis = delayMillis;
    }
}
