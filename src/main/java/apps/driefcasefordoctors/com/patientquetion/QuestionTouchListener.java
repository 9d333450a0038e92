/*
 * Records each touch position on the shared adapter so the long-click listener can place the drag
 * shadow.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.view.MotionEvent;
import android.view.View;

final class QuestionTouchListener implements View.OnTouchListener {
    final QuestionListAdapter adapter;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.adapter.touchX = motionEvent.getX();
        this.adapter.touchY = motionEvent.getY();
        // Returning false leaves the event unconsumed, so long clicks still fire.
        return false;
    }

    QuestionTouchListener(QuestionListAdapter questionListAdapter) {
        this.adapter = questionListAdapter;
    }
}
