package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.content.Intent;

import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;

/**
 * Answers the "patient not found" question of the booking screen: opens the add-patient screen,
 * prefilled from the search box; the new patient comes back as a PatientCreateEvent.
 */
final class NotesView implements ConfirmForDeleteDialog.ConfirmForDeleteDialogListner {
    final BookAppointmentActivity activity;

    NotesView(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void shouldDelete(boolean allow) {
        Intent intent = new Intent(activity, AddEditPatientActivity.class);
        intent.putExtra("isAddedPatientQueue", false);
        intent.putExtra("seletedDoctorAssisId", activity.doctorAssistantId);
        intent.putExtra("appointmentEmail", activity.binding.firstEditText.getText().toString().trim());
        intent.putExtra("intent_is_from_appointment", true);
        activity.startActivity(intent);
    }
}
