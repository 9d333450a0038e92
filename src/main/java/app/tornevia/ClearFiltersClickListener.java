/*
 * Resets the document search filters when clicked: the from and to date views and the search box
 * are emptied, and the three count tabs on the fragment go back to the list_divider colour.
 */
package app.tornevia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

final class ClearFiltersClickListener implements View.OnClickListener {
        final PatientDocumentsFragment                                          screen;
        final TextView                                                          fromDateView;
        final TextView                                                          toDateView;
        final EditText                                                          searchInput;

        
        @Override
        public final void onClick(View v) {
            fromDateView.setText("");
            toDateView.setText("");
            searchInput.setText("");
            // Every count tab gets the same unselected colour, so none stays highlighted after a
            // reset; these tabs are read from the fragment rather than passed to the constructor.
            screen.tvCountOne.setBackgroundColor(screen.getResources().getColor(R.color.list_divider));
            screen.tvCountTwo.setBackgroundColor(screen.getResources().getColor(R.color.list_divider));
            screen.tvCountThree.setBackgroundColor(screen.getResources().getColor(R.color.list_divider));
        }

        ClearFiltersClickListener(PatientDocumentsFragment patientDocumentsFragment, TextView fromDateView, TextView toDateView, EditText searchInput) {
            screen = patientDocumentsFragment;
            this.fromDateView = fromDateView;
            this.toDateView = toDateView;
            this.searchInput = searchInput;
        }
    }
