/*
 * Inside a critical section, records each entry of a key-to-count map as dropped events with
 * reason INVALID_PAYLOD.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import core.ResultSupplier;
import sync.SyncGuard;

import java.util.Map;
import java.util.Objects;

public final class DroppedEventsLogger implements SyncGuard.CriticalSection, ResultSupplier {

    public final Object store;
    public final Object droppedCounts;

    @Override
    public Object execute() {
        FontListAdapter store = (FontListAdapter) this.store;
        Map<String, Integer> map = (Map<String, Integer>) this.droppedCounts;
        Objects.requireNonNull(store);

        // The count is passed first and the key second. An empty map records nothing, and a null
        // count would fail when it is unboxed.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            store.metricsStore.recordDroppedEvent(entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    public DroppedEventsLogger(final Object store, final Object droppedCounts) {
        this.store = store;
        this.droppedCounts = droppedCounts;
    }
}
