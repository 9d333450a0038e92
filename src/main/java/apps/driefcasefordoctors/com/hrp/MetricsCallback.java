/*
 * Serves two roles. As a LiveData observer it casts each value to the response type tied to kind
 * and hands it to a consent-detail, Aadhaar-mobile OTP or PHR-mobile OTP handler. As a
 * SynchronizationGuard critical section it reads client metrics from a ClientHealthMetricsStore
 * target. Each role needs a different target type, so one instance serves only one role.
 */
package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailDocumentResponse;
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpResponse;
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarMobileNumberOTPResponse;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Shared callback; {@code kind} selects the handler used when it acts as an observer. */
public final class MetricsCallback implements Observer, SynchronizationGuard.CriticalSection {

    public final int kind;
    public final Object target;

    public MetricsCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0 -> ConsentRequestDetailActivity.onDocumentResponse((ConsentRequestDetailActivity) target, (ConsentRequestDetailDocumentResponse) value);
            case 1 -> ((CreateAbhaActivity) target).handleValidateAadhaarMobileNumberOtpResponse16((ValidateAadhaarMobileNumberOTPResponse) value);
            default -> ((CreatePatientWithAbhaUsingMobile) target).onPhrMobileValidateOtpResponse((PhrMobileValidateOtpResponse) value);
        }
    }

    @Override
    public final Object execute() {
        // The guard gets the loaded metrics object back unchanged as the result of execute.
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }
}
