/*
 * Touch handler for a row's drag handle. On a finger-down event it passes that row's holder to the
 * adapter's dragCallback, so the holder is bound before a drag begins. It returns false in every
 * case, so it never consumes the touch event.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.view.MotionEvent;
import android.view.View;

final class ViewHolderTouchListener implements View.OnTouchListener {
    final QuestionListAdapter adapter;
    final QuestionListAdapter.QuestionViewHolder holder;

    ViewHolderTouchListener(QuestionListAdapter adapter, QuestionListAdapter.QuestionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.dragCallback.bindHolder(holder);
            return false;
        }
        return false;
    }
}
