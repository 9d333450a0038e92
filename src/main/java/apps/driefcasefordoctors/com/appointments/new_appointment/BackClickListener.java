/*
 * Forwards a click on a view to the NewAppointmentActivity's onBackPressed, so the clicked view
 * behaves exactly like the system back action.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    final NewAppointmentActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BackClickListener(NewAppointmentActivity newAppointmentActivity) {
        this.activity = newAppointmentActivity;
    }
}
