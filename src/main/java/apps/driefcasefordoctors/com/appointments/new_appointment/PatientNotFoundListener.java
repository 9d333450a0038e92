package apps.driefcasefordoctors.com.appointments.new_appointment;

import android.content.Intent;

import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;

/**
 * Answers the "patient not found" question of the ad hoc appointment screen: opens the add-patient
 * screen, prefilled from the search box.
 */
final class PatientNotFoundListener implements ConfirmForDeleteDialog.ConfirmForDeleteDialogListner {
    final AdHocAppointmentActivity activity;

    PatientNotFoundListener(AdHocAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void shouldDelete(boolean allow) {
        Intent intent = new Intent(activity, AddEditPatientActivity.class);
        intent.putExtra("isAddedPatientQueue", false);
        intent.putExtra("seletedDoctorAssisId", activity.doctorAssistantId);
        intent.putExtra("appointmentEmail", activity.binding.noteInput.getText().toString().trim());
        intent.putExtra("intent_is_from_appointment", true);
        activity.startActivity(intent);
    }
}
