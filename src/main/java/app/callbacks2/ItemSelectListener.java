/*
 * Callback that receives a selected item's message string and its position.
 */
package app.callbacks2;

public interface ItemSelectListener {
    void itemSelectedListener(String msg, int position);
}
