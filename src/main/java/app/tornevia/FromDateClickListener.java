/*
 * Opens the fragment's date picker labelled From for the from date view; the search later parses
 * that view's text as dd-MM-yyyy and rejects a range with only one date.
 */
package app.tornevia;

import android.view.View;
import android.widget.TextView;

final class FromDateClickListener implements View.OnClickListener {
        final         PatientDocumentsFragment                                          screen;
        final         TextView                                                          fromDateView;

        
        @Override
        public final void onClick(View v) {
            screen.showDatePickerDialog("From", fromDateView);
        }

        FromDateClickListener(PatientDocumentsFragment patientDocumentsFragment, TextView fromDateView) {
            screen = patientDocumentsFragment;
            this.fromDateView = fromDateView;
        }
    }
