/*
 * Either sends LiveData responses from ABHA creation and validation to a screen chosen by kind,
 * or, as a Play services continuation, counts down a CountDownLatch held in target when a task
 * finishes. The two roles need different target types, so an instance built for one fails with
 * ClassCastException in the other.
 */
package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileResponse;
import apps.driefcasefordoctors.com.hrp.model.CreateMobileDetailResponse;
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaResponse;

import java.util.concurrent.CountDownLatch;

/** Shared callback; {@code kind} selects the handler used when it acts as an observer. */
public final class ProfileResponseObserver implements Observer, com.google.android.gms.tasks.Continuation {

    public final int kind;
    public final Object target;

    public ProfileResponseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Releases the waiting latch once the task has finished.
    @Override
    public final Object then(com.google.android.gms.tasks.Task ignored) {
        ((CountDownLatch) target).countDown();
        // The task is never inspected, so a thread waiting on the latch is released after success
        // and failure alike and learns nothing about the outcome from it.
        return null;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 -> ((CreateAbhaActivity) target).handleCreateAbhaUsingMobileResponse11((CreateAbhaUsingMobileResponse) value);
            case 1 -> CreateAbhaProfileActivity.onCreateMobileDetailResponse((CreateAbhaProfileActivity) target, (CreateMobileDetailResponse) value);
            default -> ((DisplayAbhaCard) target).onValidateAbhaResponse((ValidateAbhaResponse) value);
        }
    }
}
