/*
 * On a touch-down on a question row's drag handle, hands that row's holder to the adapter's
 * HolderBinder listener.
 */
package app.telvolor.ui;

import android.view.MotionEvent;
import android.view.View;

final class DragStartListener implements View.OnTouchListener {

    final MelreRoQuestionAdapter adapter;
    final MelreRoQuestionAdapter.QuestionViewHolder holder;

    DragStartListener(MelreRoQuestionAdapter adapter, MelreRoQuestionAdapter.QuestionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.listener.bindHolder(holder);
        }

        // Returning false leaves the touch unconsumed, so other handling of the same event still
        // runs.
        return false;
    }
}
