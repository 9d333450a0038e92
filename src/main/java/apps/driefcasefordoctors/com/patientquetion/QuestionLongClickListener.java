/*
 * Starts a drag of a question row on long press. The shadow's touch point is offset from the last
 * touch recorded by QuestionTouchListener.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.view.View;

final class QuestionLongClickListener implements View.OnLongClickListener {
    final QuestionListAdapter adapter;

    @Override
    public final boolean onLongClick(View view) {
        QuestionListAdapter questionListAdapter = this.adapter;
        // The offsets are added as floats and then truncated: a touch at 30.7 gives 40.
        int shadowX = (int) (questionListAdapter.touchX + 10.0f);
        int shadowY = (int) (questionListAdapter.touchY + 2.0f);
        // The row view is the drag's local state, which QuestionDragListener reads on drop.
        view.startDrag(null, new QuestionDragShadowBuilder(view, shadowX, shadowY), view, 0);
        view.setBackgroundColor(-3355444);
        return true;
    }

    QuestionLongClickListener(QuestionListAdapter questionListAdapter) {
        this.adapter = questionListAdapter;
    }
}
