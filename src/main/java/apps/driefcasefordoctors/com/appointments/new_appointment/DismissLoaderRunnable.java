/*
 * Runnable that dismisses the NewAppointmentActivity's LoaderDialog instance, so the dismissal can
 * be posted or scheduled as a task instead of called inline.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class DismissLoaderRunnable implements Runnable
{
    final NewAppointmentActivity activity;

    @Override
    public final void run() {
        LoaderDialog.getInstance(this.activity).dismiss();
    }

    DismissLoaderRunnable(NewAppointmentActivity newAppointmentActivity) {
        this.activity = newAppointmentActivity;
    }
}
