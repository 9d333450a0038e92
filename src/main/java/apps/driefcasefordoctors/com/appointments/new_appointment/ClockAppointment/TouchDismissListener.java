/*
 * Touch listener that hides the soft keyboard through the application context on each touch and
 * returns false, so the touched view still handles the event.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.ClockAppointment;

import app.util2.AppUtils2;

import android.view.MotionEvent;
import android.view.View;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class TouchDismissListener implements View.OnTouchListener {

  @Override public boolean onTouch(View v, MotionEvent event) {
    AppUtils2.hideKeyboardFromContext(EvraVoDoctorApplication.getAppContext());
    return false;
  }
}
