/*
 * Receives measurement callbacks on behalf of an EventTracker and forwards only events whose name
 * is in the tracker's trackedEvents set, under code 2. Each forwarded Bundle has a single "events"
 * entry; params and timestamp are dropped.
 */
package analytics;

import android.os.Bundle;

import app.documents.DocumentUtils;
import app.events.EventNameTable;

import com.google.android.gms.measurement.AppMeasurement;

final class TrackedEventListener implements AppMeasurement.a_2 {
    private final EventTracker owner;

    @Override
    public final void a(String origin, String eventName, Bundle params, long timestampInMillis) {
        if (!owner.trackedEvents.contains(eventName)) {
            return;
        }
        Bundle event = new Bundle();
        int level = EventFilter.level;
        String cachedEvent;
        // The name goes to DocumentUtils.lookupMapped with EventNameTable's source and target
        // tables; a null result falls back to the raw event name.
        String mappedValue = DocumentUtils.lookupMapped(eventName, EventNameTable.sourceNames,
                EventNameTable.targetNames);
        if (mappedValue == null) {
            cachedEvent = eventName;
        } else {
            cachedEvent = mappedValue;
        }
        event.putString("events", cachedEvent);
        owner.listener.onEvent(2, event);
    }

    public TrackedEventListener(EventTracker ownerArg) {
        owner = ownerArg;
    }
}
