/*
 * Holds a sender and a set of event names, and hooks a FilteredEventListener into the event
 * manager so that events whose names are in the set reach the sender.
 */
package app.analytics;

import connector.EventConnector;

import measurement.EventManager;

import java.util.HashSet;

public final class EventFilter {
    public final EventConnector.Sender sender;
    public final HashSet eventNames;

    public EventFilter(EventManager eventManager, EventConnector.Sender sender) {
        this.sender = sender;
        eventManager.registerListener(new FilteredEventListener(this));
        this.eventNames = new HashSet();
    }
}
