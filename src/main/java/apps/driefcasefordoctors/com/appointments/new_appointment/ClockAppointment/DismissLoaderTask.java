/*
 * Closes the LoaderDialog obtained for the activity when run, letting a dismissal be posted or
 * scheduled rather than done inline.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class DismissLoaderTask implements Runnable {
    final NewClockAppointmentActivity activity;

    DismissLoaderTask(NewClockAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoaderDialog.getInstance(activity).dismiss();
    }
}
