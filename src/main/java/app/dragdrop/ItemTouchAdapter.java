/*
 * Callbacks for moving an item between two positions and for dismissing one.
 */
package app.dragdrop;

public interface ItemTouchAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
