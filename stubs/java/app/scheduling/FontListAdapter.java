// Stand-in for Firebase datatransport's Uploader (not served here), under the name the code uses; see README.
package app.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.time.Clock;

import persistence.ClientMetricsStore;
import persistence.EventStore;
import sync.SyncGuard;
import transport.TransportTarget;

public class FontListAdapter {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SyncGuard guard;
    public final Clock clock;
    public final ClientMetricsStore metricsStore;

    public FontListAdapter(Context context, EventStore eventStore, WorkScheduler workScheduler,
                           SyncGuard guard, Clock clock, ClientMetricsStore metricsStore) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.clock = clock;
        this.metricsStore = metricsStore;
    }

    /** No transport backend here: nothing is sent. */
    public void upload(TransportTarget transportContext, int attemptNumber) {
    }
}
