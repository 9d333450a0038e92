/*
 * Lets RecyclerView rows be dragged up or down after a long press. Each move goes to the adapter,
 * and DragAwareViewHolder rows are told when a drag starts and when it ends.
 */
package apps.driefcasefordoctors.com.healthcard;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dragdrop.DragAwareViewHolder;
import app.dragdrop.ItemTouchAdapter;


/**
 * Drag-to-reorder for a RecyclerView; moves go to the adapter given.
 */
public class ItemMoveCallBack extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter mAdapter;

    public ItemMoveCallBack(ItemTouchAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical drag only, swiping disabled
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder
            target) {
        // May be called several times during one drag, once for each target row crossed; returning
        // true tells ItemTouchHelper that the move took place.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Never called, because the swipe flags are 0 and swiping is disabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // With swiping off, any non-idle state here is a drag; rows that are not
        // DragAwareViewHolder are simply not notified.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragAwareViewHolder) {
            ((DragAwareViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super runs first, so the row's drag appearance is reset before onItemClear is called.
        super.clearView(recyclerView, viewHolder);
        // The drop: the rows renumber their list and send the new order.
        if (viewHolder instanceof DragAwareViewHolder) {
            ((DragAwareViewHolder) viewHolder).onItemClear();
        }
    }
}
