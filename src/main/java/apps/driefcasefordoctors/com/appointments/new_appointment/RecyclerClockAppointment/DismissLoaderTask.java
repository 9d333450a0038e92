/*
 * Runnable that, when run, gets the LoaderDialog instance for the held activity and dismisses it.
 * It fails with NullPointerException if the activity reference is null.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import java.util.Objects;

final class DismissLoaderTask implements Runnable {
    final RecyclerAppointmentActivity activity;

    DismissLoaderTask(RecyclerAppointmentActivity recyclerAppointmentActivity) {
        this.activity = recyclerAppointmentActivity;
    }

    @Override
    public final void run() {
        RecyclerAppointmentActivity activity = this.activity;
        Objects.requireNonNull(activity);
        LoaderDialog.getInstance(activity).dismiss();
    }
}
