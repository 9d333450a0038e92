/*
 * Runnable that, when run, calls fullScroll on the NewAppointmentActivity binding's scroll view,
 * jumping it to an edge of its content.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

final class DelayedLayoutRunnable implements Runnable
{
    final NewAppointmentActivity activity;

    @Override
    public final void run() {
        this.activity.binding.scrollView.fullScroll(130);
    }

    DelayedLayoutRunnable(NewAppointmentActivity newAppointmentActivity) {
        this.activity = newAppointmentActivity;
    }
}
