/*
 * Cancels letterhead setup on click by clearing the activity's letterhead cache, hiding the soft
 * keyboard and finishing the activity, in that order.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.view.View;

import app.util2.AppUtils2;

/**
 * Listener that cancels the setup and finishes the activity
 */
final class FinishOnClickListener implements View.OnClickListener {
    final SetupLetterHeadActivity activity;

    FinishOnClickListener(SetupLetterHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearLetterheadCache();
        AppUtils2.hideKeyboard(activity);
        activity.finish();

        }
    }
