/*
 * Single-method callback that is told a new position as an int.
 */
package app.callbacks2;

public interface PositionListener {

    void onPositionChanged(int position);
}
