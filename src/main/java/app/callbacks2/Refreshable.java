/*
 * Contract with a single no-argument refresh callback.
 */
package app.callbacks2;

public interface Refreshable {
    void refresh();
}
