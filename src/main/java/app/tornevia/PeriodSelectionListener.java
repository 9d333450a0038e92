/*
 * Copies the spinner position straight into selectedTab: in the search, 0 means the custom date
 * range, 1 to 3 the 30, 183 and 365-day periods, and higher values no range.
 */
package app.tornevia;

import android.view.View;
import android.widget.AdapterView;

final class PeriodSelectionListener implements AdapterView.OnItemSelectedListener {
		final PatientDocumentsFragment                                          screen;

		@Override
		public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            screen.selectedTab = pos;
        }

		@Override
		public final void onNothingSelected(AdapterView<?> adapterView) {
		}

		PeriodSelectionListener(PatientDocumentsFragment screen) {
            this.screen = screen;
        }
	}
