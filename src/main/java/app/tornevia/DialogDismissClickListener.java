/*
 * Click listener that dismisses the dialog given to its constructor, whichever view was clicked.
 */
package app.tornevia;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
		final Dialog dialog;
		
		
		@Override
		public final void onClick(View v) {
			this.dialog.dismiss();
		}

		DialogDismissClickListener(Dialog dialog) {
			this.dialog = dialog;
		}
	}
