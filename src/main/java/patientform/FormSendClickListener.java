/*
 * Handles the form picker's Send button: it closes the dialog and triggers the link send once a
 * form is chosen.
 */
package patientform;

import android.app.Dialog;
import android.view.View;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;

final class FormSendClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PatientInfoFragment fragment;

    FormSendClickListener(PatientInfoFragment patientInfoFragment, Dialog dialog2) {
        fragment = patientInfoFragment;
        dialog = dialog2;
    }

    public final void onClick(View view) {
        // showFormListDialog clears the id to "", so this check blocks sending until a row is
        // tapped.
        if (PatientInfoFragment.selectedFormId.trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), "Please select form");
            return;
        }
        dialog.dismiss();
        fragment.sendFormLink();
    }
}
