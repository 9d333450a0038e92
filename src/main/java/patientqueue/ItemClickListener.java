/*
 * Callback for a click on a list row, given the clicked view and its position.
 */
package patientqueue;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View v, int position);
}
