/*
 * Inside a critical section, sets the target's next allowed call time to the store clock's current
 * time plus delayMillis.
 */
package app.scheduling;

import sync.SyncGuard;
import transport.TransportTarget;

public final class ScheduleEventTask implements SyncGuard.CriticalSection {

    public final FontListAdapter store;
    public final TransportTarget request;
    public final long delayMillis;

    @Override
    public final Object execute() {
        FontListAdapter store = this.store;
        TransportTarget request = this.request;
        long j = this.delayMillis;

        // For example, a clock reading of 1,000 with a delay of 500 stores 1,500.
        store.eventStore.recordNextCallTime(request, store.clock.getTime() + j);
        return null;
    }

    public ScheduleEventTask(final FontListAdapter store, final TransportTarget request, final long delayMillis) {
        this.store = store;
        this.request = request;
        this.delayMillis = delayMillis;
    }
}
