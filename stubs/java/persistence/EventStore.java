// Stand-in for Firebase datatransport's EventStore (not served here), under the name the code uses; see README.
package persistence;

import transport.TransportTarget;

public interface EventStore {
    void recordFailure(Iterable events);

    void recordSuccess(Iterable events);

    void recordNextCallTime(TransportTarget target, long timestampMs);

    boolean hasPendingEventsFor(TransportTarget target);

    Iterable loadBatch(TransportTarget target);

    int cleanUp();

    /** SQLiteEventStore's row reader (Function.apply). */
    interface Function<T, U> {
        U readBlobs(T input);
    }
}
