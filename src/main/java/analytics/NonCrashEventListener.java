/*
 * Receives measurement callbacks on behalf of a CrashEventForwarder and passes each qualifying
 * event to that forwarder's listener under code 3, repackaged as a Bundle of name, timestamp and
 * the original params.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

final class NonCrashEventListener implements AppMeasurement.a_2 {
    private final CrashEventForwarder owner;

    @Override
    public final void a(String origin, String eventName, Bundle params, long timestampInMillis) {
        // A null origin, the "crash" origin, or a name that EventFilter rejects ends the call with
        // nothing forwarded.
        if (origin == null || origin.equals("crash") || !EventFilter.isForwardable(eventName)) {
            return;
        }
        Bundle event = new Bundle();
        event.putString("name", eventName);
        event.putLong("timestampInMillis", timestampInMillis);
        event.putBundle("params", params);
        owner.listener.onEvent(3, event);
    }

    public NonCrashEventListener(CrashEventForwarder ownerArg) {
        owner = ownerArg;
    }
}
