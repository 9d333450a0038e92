/*
 * Click handler shared by the previous and next buttons of a document viewer. Each tap moves
 * DocumentNavigator's static index by one and records the direction so that skipped documents are
 * passed the same way. It then shows the loading dialog and asks the navigator to display the new
 * document. The total count comes from the key handler's selectedCount, or 0 when there is no key
 * handler.
 */
package app.tornevia;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

public final class DocumentNavButtonListener implements View.OnClickListener {
	Activity activity;
	/**
	 * Each button reference is saved only when that button is clicked. So a tap on next cannot
	 * reveal the previous button until previous has been tapped once.
	 */
	View nextButton;
	View previousButton;

	@Override
	public final void onClick(View view) {
		int documentCount = EvraVoDoctorApplication.getKeyHandler() != null ? EvraVoDoctorApplication.getKeyHandler().selectedCount: 0;
		int pos;
		DocumentNavigator.setActivity(this.activity);
		int id = ((View)view).getId();
		if (id != R.id.previous_button) {
			if (id == R.id.next_button) {
				this.nextButton = view;
				pos = DocumentNavigator.getCurrentIndex();
				// With 3 documents the last index is 2; a tap at index 2 hides next instead of
				// advancing.
				if (pos != documentCount - 1) {
					View v = this.previousButton;
					if (v != null) {
						v.setVisibility(View.VISIBLE);
					}
					DocumentNavigator.setCurrentIndex(pos + 1);
					DocumentNavigator.direction = "right";
					LoadingDialogHolder.getInstance().showDialog();
					DocumentNavigator.showDocument();
				} else {
					this.nextButton.setVisibility(View.INVISIBLE);
					Toast.makeText(activity, "You are on last document.", Toast.LENGTH_LONG).show();
				}
			}
		} else {
			this.previousButton = view;
			pos = DocumentNavigator.getCurrentIndex();
			if (pos != 0) {
				View v = this.nextButton;
				if (v != null) {
					v.setVisibility(View.VISIBLE);
				}
				DocumentNavigator.setCurrentIndex(pos - 1);
				DocumentNavigator.direction = "left";
				LoadingDialogHolder.getInstance().showDialog();
				DocumentNavigator.showDocument();
			} else {
				this.previousButton.setVisibility(View.INVISIBLE);
				Toast.makeText(activity, "You are on first document.", Toast.LENGTH_LONG).show();
			}
		}
	}

	public DocumentNavButtonListener(Activity activity) {
		this.activity = activity;
	}
}
