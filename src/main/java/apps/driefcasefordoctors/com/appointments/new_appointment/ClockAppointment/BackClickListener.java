/*
 * Turns a click on the view it is set on into NewClockAppointmentActivity.onBackPressed, so that
 * view acts like the back button.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final NewClockAppointmentActivity activity;

    BackClickListener(NewClockAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
