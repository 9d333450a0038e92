/*
 * Scrolls the activity's bound scroll view fully down when run; it reads activity.binding, so the
 * binding must exist by then.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment;

final class DelayedUpdateTask implements Runnable {
    final NewClockAppointmentActivity activity;

    DelayedUpdateTask(NewClockAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN
        activity.binding.scrollView.fullScroll(130);
    }
}
