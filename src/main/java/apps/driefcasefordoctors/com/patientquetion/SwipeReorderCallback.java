/*
 * Lets the user drag question sections up and down to reorder them through RecyclerView's
 * ItemTouchHelper. Each move swaps entries in the adapter's sectionKeys one step at a time and
 * notifies the adapter. When the drag ends, the row's color is reset and the adapter saves the
 * sort order. Swiping and long-press dragging are both off, and the callbacks cast the adapter to
 * QuestionListAdapter.
 */
package apps.driefcasefordoctors.com.patientquetion;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SwipeReorderCallback extends ItemTouchHelper.Callback {
    private final ReorderableAdapter adapter;

    /**
     * This is a marker type with no methods; the callbacks below cast it to QuestionListAdapter.
     */
    public interface ReorderableAdapter {
    }

    public SwipeReorderCallback(ReorderableAdapter adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        ReorderableAdapter reorderableAdapter = this.adapter;
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        QuestionListAdapter questionListAdapter = (QuestionListAdapter) reorderableAdapter;
        // Move the item step by step so the other items keep their order
        if (fromPosition < toPosition) {
            int next;
            // For example, moving from 1 to 4 swaps (1,2), (2,3) and (3,4). The dragged entry ends
            // at 4, and the three entries between shift up by one.
            for (int i = fromPosition; i < toPosition; i = next) {
                List items = questionListAdapter.sectionKeys;
                next = i + 1;
                Collections.swap(items, i, next);
            }
        } else {
            int next;
            // Moving upward mirrors this: from 4 to 1 swaps (4,3), (3,2) and (2,1).
            for (int i = fromPosition; i > toPosition; i = next) {
                List items = questionListAdapter.sectionKeys;
                next = i - 1;
                Collections.swap(items, i, next);
            }
        }
        // One notifyItemMoved for the whole range matches the stepwise swaps, so the list shows a
        // single move.
        questionListAdapter.notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was applied.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // A long press does not start a drag through this callback.
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 combine ItemTouchHelper.UP (1) and DOWN (2); swipe flags 0 allow no swipe.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A non-zero state means a drag or swipe has started, and the held row is tinted while it
        // moves.
        if (actionState != 0 && viewHolder instanceof QuestionListAdapter.QuestionViewHolder) {
            QuestionListAdapter.QuestionViewHolder questionViewHolder = (QuestionListAdapter.QuestionViewHolder) viewHolder;
            Objects.requireNonNull((QuestionListAdapter) this.adapter);
            questionViewHolder.itemView.setBackgroundColor(-7829368);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof QuestionListAdapter.QuestionViewHolder) {
            QuestionListAdapter.QuestionViewHolder questionViewHolder = (QuestionListAdapter.QuestionViewHolder) viewHolder;
            QuestionListAdapter questionListAdapter = (QuestionListAdapter) this.adapter;
            Objects.requireNonNull(questionListAdapter);
            questionViewHolder.itemView.setBackgroundColor(-1);
            // Saving in clearView stores the order once per drag rather than on every step of
            // onMove.
            questionListAdapter.saveSortOrder();
        }
    }
}
