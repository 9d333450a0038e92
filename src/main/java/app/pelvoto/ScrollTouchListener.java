package app.pelvoto;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a multi-line answer field scroll itself: the parent list is told not to intercept touches
 * until the finger lifts.
 */
final class ScrollTouchListener implements View.OnTouchListener {
    final PatientMedicalInfoAdapter adapter;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    ScrollTouchListener(PatientMedicalInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
