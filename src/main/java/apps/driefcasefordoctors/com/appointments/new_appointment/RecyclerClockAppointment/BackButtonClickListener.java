/*
 * Click handler that forwards a tap to the held activity's onBackPressed, so tapping the view
 * behaves like pressing the system back key.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {
    final RecyclerAppointmentActivity activity;

    BackButtonClickListener(RecyclerAppointmentActivity recyclerAppointmentActivity) {
        this.activity = recyclerAppointmentActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
