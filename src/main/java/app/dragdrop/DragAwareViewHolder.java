/*
 * ViewHolder hooks that ItemTouchCallback calls when a drag or swipe starts and when it ends.
 */
package app.dragdrop;

public interface DragAwareViewHolder {

    void onItemSelected();

    void onItemClear();
}
