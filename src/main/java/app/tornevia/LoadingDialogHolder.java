/*
 * Lazily creates one shared loading dialog from the application's analytics context, and shows or
 * dismisses it. Dismissing drops both the dialog and the singleton, so the next getInstance builds
 * a fresh dialog.
 */
package app.tornevia;

import android.app.Dialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

public final class LoadingDialogHolder {
	private static LoadingDialogHolder instance;
	private Dialog dialog;

	private LoadingDialogHolder() {
		try {
			Dialog dialog = new Dialog(EvraVoDoctorApplication.getAnalyticsContext());
			this.dialog = dialog;
			this.dialog.requestWindowFeature(1);
			this.dialog.setContentView(R.layout.dialog_loader);
			this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			this.dialog.setCancelable(true);
		}catch(Exception ex) {
			ex.fillInStackTrace();
		}
	}

	public synchronized static LoadingDialogHolder getInstance() {
		if (LoadingDialogHolder.instance == null) {
			LoadingDialogHolder.instance = new LoadingDialogHolder();
		}
		return LoadingDialogHolder.instance;
	}
	public final void dismissDialog() {
		try {
			if (this.dialog != null) {
				if (this.dialog.isShowing()) {
					this.dialog.dismiss();
				}
				// Reset even when the dialog was not showing, so any later caller gets a new
				// instance.
				instance = null;
				this.dialog = null;
			}
		}catch(Exception ex) {
			ex.fillInStackTrace();
			instance = null;
			this.dialog = null;
		}
	}
	public final void showDialog() {
		try {
			if (!this.dialog.isShowing()) {
				this.dialog.show();
			}
		}catch(Exception ex) {
			ex.fillInStackTrace();
			boolean dialog_shown = (this.dialog != null)?true:false;
			if (dialog_shown) {
				this.dialog.dismiss();
				this.dialog.cancel();
			}
		}
	}
}
