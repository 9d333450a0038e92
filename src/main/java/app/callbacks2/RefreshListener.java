/*
 * Single-method callback with no arguments that asks the implementer to refresh.
 */
package app.callbacks2;

public interface RefreshListener {
    void refresh();
}
