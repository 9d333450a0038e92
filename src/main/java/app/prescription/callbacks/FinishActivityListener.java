/*
 * A confirm listener: the positive choice finishes the activity hosting the notes fragment, and
 * the negative choice does nothing.
 */
package app.prescription.callbacks;

import android.app.Activity;

import app.callbacks2.ConfirmListener;

final class FinishActivityListener implements ConfirmListener {
    final NotesFragment fragment;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        Activity activity = this.fragment.getActivity();
        activity.finish();
    }

    FinishActivityListener(NotesFragment fragment) {
        this.fragment = fragment;
    }
}
