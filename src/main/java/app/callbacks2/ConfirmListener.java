/*
 * Callback with a positive and a negative response, neither carrying data.
 */
package app.callbacks2;

public interface ConfirmListener {

    void onPositive();

    void onNegative();
}
