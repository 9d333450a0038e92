/*
 * Opens the fragment's date picker labelled To for the to date view; the search later parses that
 * view's text as dd-MM-yyyy and needs the from date set as well.
 */
package app.tornevia;

import android.view.View;
import android.widget.TextView;

final class ToDateClickListener implements View.OnClickListener {
        final PatientDocumentsFragment                                          screen;
        final TextView                                                          toDateView;

        
        @Override
        public final void onClick(View v) {
            screen.showDatePickerDialog("To", toDateView);
        }

        ToDateClickListener(PatientDocumentsFragment patientDocumentsFragment, TextView toDateView) {
            screen = patientDocumentsFragment;
            this.toDateView = toDateView;
        }
    }
