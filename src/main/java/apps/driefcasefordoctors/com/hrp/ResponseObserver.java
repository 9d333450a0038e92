package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse;
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse;
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailResponse;
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateResponse;

/** Shared callback; {@code kind} selects the handler used when it acts as an observer. */
public final class ResponseObserver implements Observer, com.google.android.gms.tasks.Continuation {

    /**
     * Only onChanged reads kind. The method then() always casts target to TaskCompletionSource, so one
     * instance fits only one of the two roles.
     */
    public final int kind;
    public final Object target;

    // Passes the task's result or failure on to the completion source.
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource completer = (com.google.android.gms.tasks.TaskCompletionSource) target;
        // If the first check fails and the second gives null, the target receives nothing and then()
        // still returns null.
        if (task.isSuccessful()) {
            completer.setResult(task.getResult());
        } else if (task.getException() != null) {
            completer.setException(task.getException());
        }
        return null;
    }

    public ResponseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds other than 0, 1 and 2, including negatives, go to DisplayAbhaCard. Each value must
        // match the response type cast for its kind.
        switch (kind) {
            case 0 -> ConsentRequestDetailActivity.onConsentResponse((ConsentRequestDetailActivity) target, (ConsentRequestDetailResponse) value);
            case 1 -> ((CreateAbhaActivity) target).handleAadhaarMobileNumberOtpResponse15((AadhaarMobileNumberOTPResponse) value);
            case 2 -> ((CreatePatientWithAbhaUsingMobile) target).onPhrMobileValidateResponse((PhrMobileValidateResponse) value);
            default -> ((DisplayAbhaCard) target).onAbhaAddressSearchResponse((AbhaAddressSearchResponse) value);
        }
    }
}
