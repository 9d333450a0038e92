/*
 * Dismisses the dialog passed to the constructor on any click of the view it is attached to.
 */
package app.tornevia;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
		final Dialog dialog;

		
		@Override
		public final void onClick(View v) {
			dialog.dismiss();
		}

		DismissOnClickListener(Dialog dialog){
			this.dialog = dialog;
		}
	}
