/*
 * Switches the search dialog back to its text tab by showing the text layout, hiding the date
 * layout and marking the search label selected and the advanced label unselected; the date fields
 * keep their text.
 */
package app.tornevia;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;

final class ShowTextTabClickListener implements View.OnClickListener {
		final Dialog dialog;
		
		
		@Override
		public final void onClick(View v) {
            dialog.findViewById(R.id.textSearchLayout).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.dateSearchLayout).setVisibility(View.GONE);
            ((TextView) dialog.findViewById(R.id.txtLblSearch)).setBackgroundResource(R.drawable.tab_selected);
            ((TextView) dialog.findViewById(R.id.txtLblAdvanced)).setBackgroundResource(R.drawable.tab_unselected);
        }

		ShowTextTabClickListener(Dialog dialog) {
			this.dialog = dialog;
		}
	}
