/*
 * Keeps the sender and, on construction, registers an EventLogListener that reads this sender for
 * every event it forwards.
 */
package app.analytics;

import connector.EventConnector;

import measurement.EventManager;

public final class EventLogRegistrar {
    public final EventConnector.Sender sender;

    public EventLogRegistrar(EventManager eventManager, EventConnector.Sender sender) {
        this.sender = sender;
        eventManager.registerListener(new EventLogListener(this));
    }
}
