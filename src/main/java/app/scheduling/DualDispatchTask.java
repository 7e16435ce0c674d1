/*
 * Serves two uses with two stored objects: fanning one deferred-value provider out to two handlers
 * in order, or, inside a critical section, recording an event batch as successfully sent.
 */
package app.scheduling;

import components.ComponentRuntime;
import deferred.DeferredValue;
import deferred.ValueProvider;
import sync.SyncGuard;

public final class DualDispatchTask implements SyncGuard.CriticalSection, DeferredValue.Handler {

    public final Object first;
    public final Object second;

    @Override
    public final void handle(ValueProvider provider) {
        DeferredValue.Handler firstHandler = (DeferredValue.Handler) this.first;
        DeferredValue.Handler secondHandler = (DeferredValue.Handler) this.second;

        int i = ComponentRuntime.DEFAULT_STATE;
        // The first handler runs before the second; if the first throws, the second is never
        // called.
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    public DualDispatchTask(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        FontListAdapter store = (FontListAdapter) this.first;
        Iterable iterable = (Iterable) second;

        // In this role first must be the store and second the sent events.
        store.eventStore.recordSuccess(iterable);
        return null;
    }
}
