package app.dragdrop;

/**
 * An adapter whose rows an ItemTouchHelper callback can move and dismiss.
 */
public interface ItemTouchAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
