/*
 * Runnable that, when run, scrolls the scroll view in the held activity's binding fully downward,
 * bringing the bottom of its content into view.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

final class DelayedUpdateTask implements Runnable {
    final RecyclerAppointmentActivity activity;

    DelayedUpdateTask(RecyclerAppointmentActivity recyclerAppointmentActivity) {
        this.activity = recyclerAppointmentActivity;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN
        this.activity.binding.scrollView.fullScroll(130);
    }
}
