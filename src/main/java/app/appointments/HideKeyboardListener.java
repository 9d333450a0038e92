/*
 * Touch listener that hides the soft keyboard through the fragment's context on every touch, then
 * returns false so the touched view still handles the event.
 */
package app.appointments;

import android.view.MotionEvent;
import android.view.View;

import app.util2.AppUtils2;

final class HideKeyboardListener implements View.OnTouchListener {
    final AppointmentCalendarFragment fragment;

    HideKeyboardListener(AppointmentCalendarFragment appointmentCalendarFragment) {
        this.fragment = appointmentCalendarFragment;
    }

    @Override  
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppUtils2.hideKeyboardFromContext(this.fragment.getContext());
        return false;
    }
}
