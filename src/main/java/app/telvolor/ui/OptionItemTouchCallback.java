/*
 * Drives long-press drag reordering of option rows in a RecyclerView, with swipe turned off and
 * only up and down movement allowed. Each move swaps neighbouring entries in both the option
 * adapter's list and EvraVoDoctorApplication.optionItems, so the two keep the same order.
 * onSelectedChanged greys the row that starts dragging, and clearView restores white backgrounds
 * and rebinds every row when the drag ends. The owner passed to the constructor is cast to
 * QuestionOptionAdapter throughout, so any other ItemMoveOwner makes these casts throw.
 */
package app.telvolor.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.reports.UiHelper;

import java.util.ArrayList;
import java.util.Collections;

public final class OptionItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Has no methods; the callback works by casting its owner to QuestionOptionAdapter.
     */
    public interface ItemMoveOwner {

    }

    private final ItemMoveOwner adapter;

    public OptionItemTouchCallback(ItemMoveOwner DragDropListener) {
        this.adapter = DragDropListener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {

        ItemMoveOwner owner = adapter;
        // The swap loop walks from the start position to the end one step at a time. Moving 1 to 3
        // swaps 1 with 2, then 2 with 3, which lands the item at 3 and shifts the items that were
        // at 2 and 3 up by one.
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        QuestionOptionAdapter optionAdapter = (QuestionOptionAdapter) owner;

        // keep the adapter list and the application-wide option list in the same order
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                ArrayList options = optionAdapter.options;
                Collections.swap(options, i, i + 1);
                // optionItems is swapped at the same indexes, so it must hold the options in the
                // adapter's order and have at least as many entries, or the swap throws
                // IndexOutOfBoundsException.
                Collections.swap(EvraVoDoctorApplication.optionItems, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                ArrayList options = optionAdapter.options;
                Collections.swap(options, i, i - 1);
                Collections.swap(EvraVoDoctorApplication.optionItems, i, i - 1);
            }
        }

        optionAdapter.notifyItemMoved(fromPosition, toPosition);

        // Returning true tells ItemTouchHelper that the move was applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With swipe off, the empty onSwiped above is not reached.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A drag starts on a long press anywhere on a row, with no separate handle.
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {

        // Runs when a row's drag ends, and resets the colours that onSelectedChanged set.
        super.clearView(recyclerView, vh);

        // Reset UI after drag & drop
        if (vh instanceof QuestionOptionAdapter.OptionViewHolder) {

            QuestionOptionAdapter.OptionViewHolder holder =
                    (QuestionOptionAdapter.OptionViewHolder) vh;

            QuestionOptionAdapter owner = (QuestionOptionAdapter)adapter;

            UiHelper.setLayoutBackgroundColor(owner.context, R.color.white, holder.row);

            holder.optionText.setBackgroundColor(
                    owner.context.getResources().getColor(R.color.white));

            holder.quantityText.setBackground(
                    owner.context.getResources().getDrawable(R.drawable.linear_layout_border));

            holder.deleteIcon.setBackgroundColor(
                    owner.context.getResources().getColor(R.color.white));

            holder.andOrText.setBackgroundColor(
                    owner.context.getResources().getColor(R.color.white));

            holder.actionsRow.setBackground(
                    owner.context.getResources().getDrawable(R.drawable.linear_layout_border));

            // Rebinding every row redraws the rows from the reordered list.
            owner.notifyDataSetChanged();

        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {

        // Any non-idle state here means a drag, since swipe is disabled.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            // highlight the row being dragged
            if (vh instanceof QuestionOptionAdapter.OptionViewHolder) {

                QuestionOptionAdapter.OptionViewHolder holder =
                        (QuestionOptionAdapter.OptionViewHolder) vh;
                QuestionOptionAdapter owner = (QuestionOptionAdapter)adapter;

                holder.optionText.setBackgroundColor(
                        owner.context.getResources().getColor(R.color.option_row_light_grey));

                holder.quantityText.setBackgroundColor(
                        owner.context.getResources().getColor(R.color.option_row_light_grey));

                holder.deleteIcon.setBackgroundColor(
                        owner.context.getResources().getColor(R.color.option_row_light_grey));

                holder.andOrText.setBackgroundColor(
                        owner.context.getResources().getColor(R.color.option_row_light_grey));

                // Get the parent layout (row) to change background
                LinearLayout row = holder.row;

                UiHelper.setLayoutBackgroundColor(owner.context, R.color.option_row_light_grey, row);

                holder.actionsRow.setBackground(
                        owner.context.getResources().getDrawable(R.drawable.linear_layout_border));

            }
        }

        super.onSelectedChanged(vh, actionState);
    }

    @Override
    public int getMovementFlags(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder
    ) {

        // Drag directions are up and down; the swipe directions are 0, so rows cannot be swiped.
        return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP |
                        ItemTouchHelper.DOWN,
                0);
    }
}
