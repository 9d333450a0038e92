/*
 * Forwards each LiveData value to an OTP or ABHA-suggestion handler on the activity it holds. Kind
 * chooses both the activity subclass and the response type the value is cast to.
 */
package apps.driefcasefordoctors.com.hrp;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse;
import apps.driefcasefordoctors.com.hrp.model.AbhaSuggestionResponse;

/** Observer whose {@code kind} selects which activity handler receives the value. */
public final class ActivityResponseObserver implements Observer {

    public final int kind;
    /**
     * Stored as AppCompatActivity but downcast in each branch, so the subclass must match the kind
     * given.
     */
    public final AppCompatActivity activity;

    public ActivityResponseObserver(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 -> ((CreateAbhaActivity) activity).handleAadhaarOtpResponse13((AadhaarOtpResponse) value);
            case 1 -> CreateAbhaProfileActivity.onAbhaSuggestionResponse((CreateAbhaProfileActivity) activity, (AbhaSuggestionResponse) value);
            // Any kind other than 0 or 1 lands here.
            default -> ((DisplayAbhaCard) activity).onAadhaarOtpResponse((AadhaarOtpResponse) value);
        }
    }
}
