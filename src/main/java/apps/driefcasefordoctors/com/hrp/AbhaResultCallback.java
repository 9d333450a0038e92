/*
 * Adapts one object to three callback roles: as a LiveData observer it routes each emitted
 * response to one of four ABHA screen handlers chosen by kind, as a SynchronizationGuard critical
 * section it hands target to WorkInitializer.a, and as a Play services task continuation it copies
 * a finished task's outcome into a TaskCompletionSource. Each role casts target to its own type,
 * so an instance works only in the role its target was built for, and any other call throws
 * ClassCastException.
 */
package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingAadhaarResponse;
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentResponseModel;
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.CancellationException;

/** Shared callback; {@code kind} selects the handler used when it acts as an observer. */
public final class AbhaResultCallback implements Observer, SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.Continuation {

    /**
     * Only onChanged reads this. Values 0, 1 and 2 pick specific handlers, and every other value,
     * negative ones included, falls to the DisplayAbhaCard branch.
     */
    public final int kind;
    public final Object target;

    // Passes the task's result or failure on to the completion source.
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.tasks.TaskCompletionSource completer = (com.google.android.gms.tasks.TaskCompletionSource) target;
        // A cancelled task is passed on as a CancellationException, and the method always returns null.
        if (task.isSuccessful()) {
            completer.setResult(task.getResult());
        } else if (task.getException() != null) {
            completer.setException(task.getException());
        } else {
            completer.setException(new CancellationException());
        }
        return null;
    }

    public AbhaResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 -> ConsentRequestActivity.onRaiseConsentResponse((ConsentRequestActivity) target, (RaiseConsentResponseModel) value);
            case 1 -> ((CreateAbhaActivity) target).handleValidateAbhaAddressOtpResponse12((validateAbhaAddressOtpResponse) value);
            case 2 -> CreateAbhaProfileActivity.onCreateAbhaUsingAadhaarResponse((CreateAbhaProfileActivity) target, (CreateAbhaUsingAadhaarResponse) value);
            default -> ((DisplayAbhaCard) target).onValidateAbhaAddressOtpResponse((validateAbhaAddressOtpResponse) value);
        }
    }

    @Override
    public final Object execute() {
        // Requires target to be a WorkInitializer; the guard receives whatever WorkInitializer.a
        // returns.
        return WorkInitializer.a((WorkInitializer) target);
    }
}
