/*
 * Lets the user reorder question rows by dragging them in a RecyclerView, with swiping turned off.
 * Each drag step passes the two adapter positions to moveItem. Starting a drag marks the row
 * disabled, and the drop saves the sort order. The listener must be a MelreRoQuestionAdapter,
 * because the methods that use it cast it to that type.
 */
package apps.driefcasefordoctors.com.telvolor;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.telvolor.ui.MelreRoQuestionAdapter;

public final class MelreRoItemTouchCallback extends ItemTouchHelper.Callback {

  private final MelreRoItemTouchCallback.DragDropListener adapter;

  /**
   * With long-press drag off, a drag can start only through ItemTouchHelper.startDrag.
   */
  @Override
  public final boolean isLongPressDragEnabled() {
        return false;
  }

  @Override
  public final boolean isItemViewSwipeEnabled() {
        return false;
  }

  @Override
  public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
    // Drag flags are 3 and swipe flags are 0, so no row has a swipe direction.
    return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
  }

  /**
   * Called for each row the dragged item passes over. Returning true tells ItemTouchHelper the
   * move was applied.
   */
  @Override
  public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
    MelreRoItemTouchCallback.DragDropListener listener = this.adapter;
    int from = viewHolder.getAdapterPosition();
    int to = target.getAdapterPosition();
    ((MelreRoQuestionAdapter)listener).moveItem(from, to);
    return true;
  }

  @Override
  public void onSwiped(ViewHolder viewHolder, int direction) {
  }

  /**
   * The library calls this once the dragged view settles, so the order is saved once per drop
   * rather than once per moveItem step.
   */
  @Override
  public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (viewHolder instanceof MelreRoQuestionAdapter.QuestionViewHolder) {
      ((MelreRoQuestionAdapter)this.adapter).saveSortOrder((MelreRoQuestionAdapter.QuestionViewHolder)viewHolder);
    }

  }

  @Override
  public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof MelreRoQuestionAdapter.QuestionViewHolder) {
      ((MelreRoQuestionAdapter)this.adapter).markDisabled((MelreRoQuestionAdapter.QuestionViewHolder)viewHolder);
    }

    super.onSelectedChanged(viewHolder, actionState);
  }

  public MelreRoItemTouchCallback(DragDropListener adapter) {
    super();
    this.adapter = adapter;
  }

  public interface DragDropListener {
    void moveItem(int from, int to);
  }
}
