/*
 * Single-method callback that receives a selected mode as a String.
 */
package app.callbacks2;

public interface AuthModeSelectListener {
    void getSelectedMode(String mode);
}
