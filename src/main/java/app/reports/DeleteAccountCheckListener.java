/*
 * Passes each radio-group selection change to the DeleteAccountActivity's onFeedbackChecked with
 * only the checked button id. When the group is cleared, RadioGroup reports -1, and that value is
 * passed on as is.
 */
package app.reports;

import android.widget.RadioGroup;

import apps.driefcasefordoctors.com.activity.DeleteAccountActivity;

public final class DeleteAccountCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DeleteAccountActivity activity;

    public DeleteAccountCheckListener(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.onFeedbackChecked(checkedId);
    }
}
