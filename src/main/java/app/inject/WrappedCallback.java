/*
 * One class serves as several callback types, picking its behaviour by kind and casting target to
 * the type each path expects. As a provider, get returns target itself for kind 0. For any other
 * kind, it treats target as a Key and builds the value through PostLoadRunnable.create. As a
 * lifecycle Observer, onChanged sends the new value to one of four screens, chosen by kind.
 * logEvent passes the bundle on with target as an EventReceiver. execute runs cleanUp on target as
 * an EventStore and serves as a synchronization guard's critical section.
 */
package app.inject;

import android.os.Bundle;

import analytics.EventReceiver;
import app.analytics2.AppEventLogger;
import androidx.lifecycle.Observer;
import apps.driefcasefordoctors.com.hrp.ConsentListActivity;
import apps.driefcasefordoctors.com.hrp.ConsentRequestListResponse;
import apps.driefcasefordoctors.com.hrp.CreateAbhaActivity;
import apps.driefcasefordoctors.com.hrp.CreatePatientWithAbhaUsingMobile;
import apps.driefcasefordoctors.com.hrp.QRCodeActivity;
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse;
import apps.driefcasefordoctors.com.hrp.model.QRcodeResponse;
import postload.PostLoadRunnable;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class WrappedCallback implements AlertDismissCallback, Observer , SynchronizationGuard.CriticalSection , AppEventLogger {

    /**
     * The meaning of kind depends on which interface is being used. If kind and target don't
     * match, the cast fails with ClassCastException.
     */
    public final int kind;
    public final Object  target;

    public WrappedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get(Container container) {
        switch (kind) {
            case 0:
                return target;
            default:
                // Every kind other than 0 goes here, and target must be a Key.
                return PostLoadRunnable.create((Key<?>) target, container);
        }
    }

    @Override
    public void logEvent(Bundle bundle) {
        EventReceiver.receiveEvent((EventReceiver) target, bundle);
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0:
                ConsentListActivity.onRequestListResponse((ConsentListActivity) target, (ConsentRequestListResponse) o);
                return;
            case 1:
                ((CreateAbhaActivity) target).handleAbhaProfileResponse18((AbhaProfileResponse) o);
                return;
            case 2:
                ((CreatePatientWithAbhaUsingMobile) target).onAbhaProfileResponse((AbhaProfileResponse) o);
                return;
            default:
                // Kind 3 and any other value not handled above arrive here and are treated as a QR
                // code response.
                QRCodeActivity.onQrCodeResponse((QRCodeActivity) target, (QRcodeResponse) o);

        }
    }

    @Override
    public Object execute() {
        // Returns cleanUp's result, boxed, as the critical section's value.
        return ((EventStore) target).cleanUp();
    }
}
