/*
 * Closes the shared loader when run. init posts it with a two-second delay after showing the
 * loader for role "2", which makes no doctor request.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class LoaderDismissRunnable implements Runnable {
    final AppointmentsActivity activity;

    LoaderDismissRunnable(AppointmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoaderDialog.getInstance(this.activity.activity).dismiss();
    }
}
