/*
 * Callback with separate no-argument methods for accepting and rejecting.
 */
package app.callbacks2;

public interface AcceptRejectListener {
    void onAccept();

    void onReject();
}
