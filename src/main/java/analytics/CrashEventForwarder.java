package analytics;

import com.google.android.gms.measurement.AppMeasurement;

import app.connector.AnalyticsConnector.EventListener;

/**
 * Registers a measurement listener and forwards events whose origin is not "crash" and whose
 * name passes {@link EventFilter} to the given listener.
 */
public final class CrashEventForwarder {
    /**
     * Read by NonCrashEventListener on every event, so a new value redirects later events.
     */
    EventListener listener;

    public CrashEventForwarder(AppMeasurement measurement, EventListener listenerArg) {
        listener = listenerArg;
        measurement.a(new NonCrashEventListener(this));
    }
}
