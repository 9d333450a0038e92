package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse;

/** Shared callback; {@code kind} selects the handler used when it acts as an observer. */
public final class OtpResponseObserver implements Observer, f2.a_2 {

    public final int kind;
    public final Object target;

    // Tries to pass the task's result or failure on to the completion source.
    @Override
    public final Object b(f2.g_2 task) {
        // Unlike the sibling callbacks, this calls c and b on the target instead of e and d.
        f2.h_2 completer = (f2.h_2) target;
        if (task.m()) {
            completer.c(task.i());
        } else if (task.h() != null) {
            completer.b(task.h());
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
            case 0 -> CreateAbhaActivity.handleValidateAadhaarOtpResponse14((CreateAbhaActivity) target, (ValidateAadhaarOTPResponse) value);
            default -> DisplayAbhaCard.onValidateAadhaarOtpResponse((DisplayAbhaCard) target, (ValidateAadhaarOTPResponse) value);
        }
    }
}
