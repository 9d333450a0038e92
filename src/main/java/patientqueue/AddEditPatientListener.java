package patientqueue;

import android.content.Intent;
import android.text.TextUtils;

import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;

/**
 * Opens the add-patient screen, prefilled from the search box, whatever value confirmed has.
 * Nothing happens when owner.getActivity() returns null.
 */
final class AddEditPatientListener implements ConfirmForDeleteDialog.ConfirmForDeleteDialogListner {
    final PatientQueueFragment owner;

    @Override
    public final void shouldDelete(boolean confirmed) {

        if (owner.getActivity() != null) {
            // TextUtils.isDigitsOnly is true for an empty string, so empty input is sent as an
            // empty mbNumber.
            Intent intent = new Intent(this.owner.getActivity(), AddEditPatientActivity.class);
            // Digits are treated as a mobile number, anything else as an e-mail.
            if (TextUtils.isDigitsOnly(owner.binding.searchField.getText().toString().trim()))
                intent.putExtra("mbNumber", owner.binding.searchField.getText().toString().trim());
            else
                intent.putExtra("appointmentEmail", owner.binding.searchField.getText().toString().trim());
            intent.putExtra("isAddedPatientQueue", true);
            intent.putExtra("seletedDoctorAssisId", this.owner.selectedDoctorId);
            this.owner.startActivity(intent);
            // The search box is cleared only after its text has been copied into the intent.
            owner.binding.searchField.clearFocus();
            owner.binding.searchField.setText("");

        }
    }



    AddEditPatientListener(PatientQueueFragment owner) {
        this.owner = owner;
    }
}
