package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse;

/** Shared callback; {@code kind} selects the handler used when it acts as an observer. */
public final class OtpResponseObserver implements Observer, com.google.android.gms.tasks.Continuation {

    public final int kind;
    public final Object target;

    // Tries to pass the task's result or failure on to the completion source.
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        // Unlike the sibling callbacks, this calls trySetResult/trySetException instead of set*.
        com.google.android.gms.tasks.TaskCompletionSource completer = (com.google.android.gms.tasks.TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completer.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completer.trySetException(task.getException());
        }
        return null;
    }

    public OtpResponseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Any kind other than 0, negatives included, goes to DisplayAbhaCard.
        switch (kind) {
            case 0 -> ((CreateAbhaActivity) target).handleValidateAadhaarOtpResponse14((ValidateAadhaarOTPResponse) value);
            default -> ((DisplayAbhaCard) target).onValidateAadhaarOtpResponse((ValidateAadhaarOTPResponse) value);
        }
    }
}
