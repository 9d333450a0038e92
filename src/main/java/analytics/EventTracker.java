package analytics;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.HashSet;

import app.connector.AnalyticsConnector.EventListener;

/**
 * Registers a measurement listener and forwards any event with a name in
 * {@code trackedEvents} to the given listener.
 */
public final class EventTracker {
    HashSet trackedEvents;
    EventListener listener;

    public EventTracker(AppMeasurement measurement, EventListener listenerArg) {
        listener = listenerArg;
        measurement.a(new TrackedEventListener(this));
        // Starts empty, so no event is forwarded until names are added to this set.
        trackedEvents = new HashSet();
    }
}
