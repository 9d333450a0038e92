package apps.driefcasefordoctors.com.patientlist;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements android.view.View.OnClickListener {
    final AddEditPatientActivity activity;

    DismissDialogClickListener(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The OTP countdown is stopped before dismissing. The null check covers a dialog that was
        // never created.
        this.activity.timerCancelled = true;
        Dialog dialog = this.activity.otpDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
