/*
 * Callback contract for filling a RecyclerView view holder with data.
 */
package app.doctorform;

import androidx.recyclerview.widget.RecyclerView;

public interface HolderBinder {
    void bindHolder(RecyclerView.ViewHolder holder);
}
