/*
 * Switches the search dialog to its date tab: the text search layout is hidden, the date layout
 * shown, the tab backgrounds swapped and both date views emptied.
 */
package app.tornevia;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

final class ShowDateTabClickListener implements View.OnClickListener {
		final Dialog     dialog;
		final TextView   fromDateView;
		final TextView   toDateView;

		
		@Override
		public final void onClick(View v) {
           dialog.findViewById(R.id.textSearchLayout).setVisibility(View.GONE);
           dialog.findViewById(R.id.dateSearchLayout).setVisibility(View.VISIBLE);
           ((TextView)dialog.findViewById(R.id.txtLblSearch)).setBackgroundResource(R.drawable.tab_unselected);
           ((TextView)dialog.findViewById(R.id.txtLblAdvanced)).setBackgroundResource(R.drawable.tab_selected);
           // Emptying the dates on each switch means the search starts with no custom range, which
           // it treats as no date filter.
           fromDateView.setText("");
           toDateView.setText("");
        }

		ShowDateTabClickListener(Dialog dialog, TextView fromDateView, TextView toDateView) {
			this.dialog = dialog;
			this.fromDateView = fromDateView;
			this.toDateView = toDateView;
		}
	}
