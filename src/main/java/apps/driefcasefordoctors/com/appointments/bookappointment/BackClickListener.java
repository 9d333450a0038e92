/*
 * Click handler that forwards to the activity's onBackPressed, so the on-screen back control
 * behaves like system back.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BookAppointmentActivity activity;

    BackClickListener(BookAppointmentActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
