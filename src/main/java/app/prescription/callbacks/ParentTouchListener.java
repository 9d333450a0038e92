/*
 * Stops the parent of fieldFour from intercepting touches during a gesture and lets it intercept
 * again on finger lift; onTouch returns false, so the view still handles every event itself.
 */
package app.prescription.callbacks;

import android.view.MotionEvent;
import android.view.View;

import apps.driefcasefordoctors.com.R;

final class ParentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.fieldFour) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }
}
