/*
 * Forwards a press on a question row's drag handle to the adapter's touch handler, binding that
 * row's holder.
 */
package app.doctor.forms;

import android.view.MotionEvent;
import android.view.View;

final class ChoiceTouchListener implements View.OnTouchListener {
    final DoctorQuestionAdapter owner;
    final DoctorQuestionAdapter.DoctorQuestionViewHolder holder;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.touchHandler.bindHolder(holder);
        }

        // Returning false leaves the event unconsumed, so the handle still gets its normal touch
        // handling.
        return false;
    }

    ChoiceTouchListener(DoctorQuestionAdapter doctorquestionadapter, DoctorQuestionAdapter.DoctorQuestionViewHolder holder) {
        owner = doctorquestionadapter;
        this.holder = holder;
    }
}
