/*
 * Click listener that dismisses the dialog held by the given DialogHolder whenever the attached
 * view is clicked.
 */
package app.prescription.callbacks;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final DialogHolder consultationDoctor;

    @Override
    public final void onClick(View view) {
        this.consultationDoctor.dialog.dismiss();
    }

    DismissDialogListener(DialogHolder consultationDoctor) {
        this.consultationDoctor = consultationDoctor;
    }
}
