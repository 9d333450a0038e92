/*
 * Touch listener that hides the soft keyboard through the application context on every touch. It
 * returns false, so the touch is not consumed and the touched view still handles it as usual.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment;

import app.util2.AppUtils2;

import android.view.MotionEvent;
import android.view.View;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class RecyclerAppointmentActivityTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AppUtils2.hideKeyboardFromContext(EvraVoDoctorApplication.getAppContext());
        return false;
    }
}
