/*
 * Runnable that, when run, gets the LoaderDialog for the fragment's current activity and dismisses
 * it, so closing the loader can be deferred to whoever runs it.
 */
package app.appointments;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class DismissLoaderTask implements Runnable {
    final AppointmentCalendarFragment fragment;

    DismissLoaderTask(AppointmentCalendarFragment appointmentCalendarFragment) {
        this.fragment = appointmentCalendarFragment;
    }

    @Override  
    public final void run() {
        LoaderDialog.getInstance(this.fragment.getActivity()).dismiss();
    }
}
