/*
 * Forwards each event from the event manager to the registrar's sender as a bundle with code 3,
 * unless its origin is null or crash or its name is in the excluded set.
 */
package app.analytics;

import android.os.Bundle;

import delivery.Channel;

import measurement.EventManager;

public final class EventLogListener implements EventManager.Listener {
    public final EventLogRegistrar registrar;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // Crash events and excluded names are not forwarded
        if (origin == null || origin.equals("crash") || ExcludedEvents.NAMES.contains(name)) {
            return;
        }
        // The bundle keys are name, timestampInMillis and params, with the caller's params nested
        // as given; the null check on origin comes first, so equals is never called on null.
        Bundle eventBundle = new Bundle();
        eventBundle.putString("name", name);
        eventBundle.putLong("timestampInMillis", timestampInMillis);
        eventBundle.putBundle("params", params);
        ((Channel) this.registrar.sender).send(3, eventBundle);
    }

    public EventLogListener(EventLogRegistrar eventLogRegistrar) {
        this.registrar = eventLogRegistrar;
    }
}
