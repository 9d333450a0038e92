/*
 * Lets the user reorder the questions of a DoctorQuestionAdapter by vertical drag. The helper
 * calls onMove for each step over another row, which forwards both adapter positions to
 * moveQuestion. It calls clearView once the drag ends, which calls saveQuestionOrder for the
 * dragged row. Swiping and long-press dragging are off, so a drag only begins when code starts it
 * on the ItemTouchHelper.
 */
package app.doctor.forms;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class DragCallback extends ItemTouchHelper.Callback
{
    /**
     * Typed as the empty ItemMover interface but cast to DoctorQuestionAdapter in onMove and
     * clearView, so any other implementation throws ClassCastException.
     */
    private final ItemMover mover;

    public DragCallback(final ItemMover mover) {
        this.mover = mover;
    }

    public final void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DoctorQuestionAdapter.DoctorQuestionViewHolder) {
            ((DoctorQuestionAdapter)mover).saveQuestionOrder((DoctorQuestionAdapter.DoctorQuestionViewHolder)viewHolder);
        }
    }

    // Drag up and down only, no swipe.
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    public final boolean isLongPressDragEnabled() {
        return false;
    }

    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        ((DoctorQuestionAdapter)mover).moveQuestion(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move was applied.
        return true;
    }

    public final void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int n) {
        // Action state 0 is idle, so only a row picked up for dragging gets the fixed highlight
        // colour.
        if (n != 0 && viewHolder instanceof DoctorQuestionAdapter.DoctorQuestionViewHolder) {
            ((DoctorQuestionAdapter.DoctorQuestionViewHolder)viewHolder).root.setBackgroundColor(-7829368);
        }
        super.onSelectedChanged(viewHolder, n);
    }

    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int n) {
    }

    public interface ItemMover
    {
    }
}
