/*
 * Listens for events and, only for names in the owning filter's eventNames set, sends a bundle
 * with code 2 through that filter's sender.
 */
package app.analytics;

import android.os.Bundle;

import androidx.activity.k_2;

import connector.EventConnector;

import delivery.Channel;

import measurement.EventManager;

import java.util.HashSet;

public final class FilteredEventListener implements EventManager.Listener {
    public final EventFilter filter;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        if (this.filter.eventNames.contains(name)) {
            Bundle eventBundle = new Bundle();
            HashSet excluded = ExcludedEvents.NAMES;
            // The events key holds the result of k_2.q(name), and falls back to the raw name when
            // that result is null; the params and timestamp are not sent.
            String sanitized = k_2.q(name);
            eventBundle.putString("events", sanitized != null ? sanitized : name);
            EventConnector.Sender sender = this.filter.sender;
            ((Channel) sender).send(2, eventBundle);
        }
    }

    public FilteredEventListener(EventFilter eventFilter) {
        this.filter = eventFilter;
    }
}
