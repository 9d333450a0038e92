/*
 * Hides the soft keyboard through the application context on every touch, and returns false so the
 * touched view still handles the event itself.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment;

import android.view.MotionEvent;
import android.view.View;

import app.util2.AppUtils2;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class ContextTouchListener
        implements View.OnTouchListener
{
    ContextTouchListener() {}

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        AppUtils2.hideKeyboardFromContext(EvraVoDoctorApplication.getAppContext());
        return false;
    }
}
