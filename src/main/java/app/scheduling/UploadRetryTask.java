/*
 * Runs one upload attempt for a target. It first cleans up the event store inside a critical
 * section, then uploads if the device has a connected network, and otherwise schedules the next
 * attempt. A SynchronizationException reschedules directly, and the finish callback runs on every
 * path.
 */
package app.scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

import persistence.EventStore;
import sync.SyncGuard;
import transport.TransportTarget;

public final class UploadRetryTask implements java.lang.Runnable {

    public final FontListAdapter store;
    public final TransportTarget request;
    public final int attempt;
    public final java.lang.Runnable finishCallback;
    public final void run() {
        final FontListAdapter store = this.store;
        final TransportTarget request = this.request;
        final int i = this.attempt;
        final java.lang.Runnable callback = this.finishCallback;

        Objects.requireNonNull(store);
        try {
            SyncGuard guard = store.guard;

            EventStore eventStore = store.eventStore;
            Objects.requireNonNull(eventStore);
            RestoreClickListener restoreClickListener = new RestoreClickListener(eventStore);
            // Clean-up runs before the connectivity check and the upload, so it happens even when
            // no network is available.
            guard.runCriticalSection(restoreClickListener);

            // The network counts only when an active network exists and reports connected; a null
            // network info means no network.
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) store.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            boolean networkHealthy = false;
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.isConnected()) {
                    networkHealthy = true;
                }
            }

            if (networkHealthy) {
                store.upload(request, i);
            } else {
                // With no network, rescheduling goes through the guard, and the attempt number is
                // raised by one as in RetryLaterTask.
                RetryLaterTask retryLaterTask = new RetryLaterTask(store, request, i);
                store.guard.runCriticalSection(retryLaterTask);
            }
        } catch (SynchronizationException e) {
            // When a guarded section cannot run, rescheduling happens directly with attempt plus
            // one, because the guard cannot be relied on.
            store.workScheduler.schedule(request, i + 1);

        } finally {
            // Runs after success, after a reschedule, and even after an uncaught exception, so
            // whoever waits on the callback is always released.
            callback.run();
        }
    }

    public UploadRetryTask(final FontListAdapter store, final TransportTarget request, final int attempt, final java.lang.Runnable finishCallback) {
        this.store = store;
        this.request = request;
        this.attempt = attempt;
        this.finishCallback = finishCallback;
    }
}
