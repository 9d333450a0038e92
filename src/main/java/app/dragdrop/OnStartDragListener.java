package app.dragdrop;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row's drag handle asks the ItemTouchHelper to start a drag.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
