/*
 * Confirmation listener that finishes the given activity when the user confirms; declining leaves
 * the activity open.
 */
package apps.driefcasefordoctors.com.assistant.createeditassistant;

import android.app.Activity;

import app.callbacks2.ConfirmListener;

final class ActivityFinishListener implements ConfirmListener {
    final Activity activity;

    ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        activity.finish();
    }
}
