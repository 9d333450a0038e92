/*
 * Drives long-press drag and swipe on a RecyclerView through ItemTouchHelper. Grids drag in any
 * direction and never swipe, while other layouts drag sideways and swipe. Moves and swipes reach
 * the ItemTouchAdapter as adapter positions. Holders that implement DragAwareViewHolder are told
 * when a gesture picks them up and when it ends, and swiped items fade until clearView restores
 * them.
 */
package app.dragdrop;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids can be dragged in every direction but not swiped.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
        // For other layouts, 12 combines LEFT and RIGHT for dragging, and 48 combines START and
        // END for swiping.
        return ItemTouchHelper.Callback.makeMovementFlags(12, 48);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refuses moves between different view types, so a drag only reorders items of its own
        // type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        this.adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the adapter position is passed on; the swipe direction is ignored.
        this.adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A non-zero state means a drag or swipe has started; in the idle state the holder can be
        // null, and the instanceof check skips it.
        if (actionState != 0 && (viewHolder instanceof DragAwareViewHolder)) {
            ((DragAwareViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the fade from onChildDraw, because the same view may be rebound and reused.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof DragAwareViewHolder) {
            ((DragAwareViewHolder) viewHolder).onItemClear();
        }
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // While swiping, fade the item out as it moves sideways.
        if (actionState == 1) {
            // Example: with width 400 and dX -100, alpha is 1 - 100/400 = 0.75; at dX = ±400 the
            // item is fully transparent.
            viewHolder.itemView.setAlpha(1.0f - (Math.abs(dX) / viewHolder.itemView.getWidth()));
            viewHolder.itemView.setTranslationX(dX);
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
