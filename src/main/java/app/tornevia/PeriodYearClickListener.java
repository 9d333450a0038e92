/*
 * Selects the one-year period tab in the search dialog: selectedTab becomes 3, which the search
 * turns into a 365-day range, the custom date fields are emptied and only the year tab is painted
 * medium_blue.
 */
package app.tornevia;

import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

final class PeriodYearClickListener implements View.OnClickListener {
		final PatientDocumentsFragment                                          screen;
		final TextView                                                          fromDateView;
		final TextView                                                          toDateView;
		final TextView                                                          thirtyDaysTab;
		final TextView                                                          halfYearTab;
		final TextView                                                          yearTab;

		
		@Override
		public final void onClick(View v) {
            screen.selectedTab = 3;
            // Emptying the dates leaves no custom range visible once the year is picked; tab 3
            // searches do not read these fields.
            fromDateView.setText("");
            toDateView.setText("");
            thirtyDaysTab.setBackgroundColor(screen.getResources().getColor(R.color.list_divider));
            halfYearTab.setBackgroundColor(screen.getResources().getColor(R.color.list_divider));
            // Only the year tab carries the selected colour; the thirty-day and half-year tabs are
            // reset to list_divider.
            yearTab.setBackgroundColor(screen.getResources().getColor(R.color.medium_blue));
        }

		PeriodYearClickListener(PatientDocumentsFragment patientDocumentsFragment, TextView fromDateView, TextView toDateView, TextView thirtyDaysTab, TextView halfYearTab, TextView yearTab) {
			screen = patientDocumentsFragment;
			this.fromDateView = fromDateView;
			this.toDateView = toDateView;
			this.thirtyDaysTab = thirtyDaysTab;
			this.halfYearTab = halfYearTab;
			this.yearTab = yearTab;
		}
	}
