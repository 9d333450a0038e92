/*
 * Turns analytics events into Crashlytics breadcrumbs. Events reaching logEvent are serialized to
 * JSON and passed to whichever BreadcrumbHandler was last registered. Before registration, events
 * are silently dropped.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import app.crashlytics.CrashlyticsLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BreadcrumbLogger implements EventLogger, BreadcrumbSource {
    private BreadcrumbHandler receiver;

    /**
     * Builds {"name": ..., "parameters": {...}} by copying every Bundle key and value into a
     * nested JSONObject; a value JSONObject rejects throws JSONException to the caller.
     */
    private static String serializeEvent(String name, Bundle params) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : params.keySet()) {
            Object param = params.get(key);
            parameters.put(key, param);
        }
        eventJson.put("name", name);
        eventJson.put("parameters", parameters);
        return eventJson.toString();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbReceiver) {
        this.receiver = breadcrumbReceiver;
        CrashlyticsLogger.getInstance().debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Read the field once into a local so the null check and the call use the same handler,
        // even if registration replaces it meanwhile.
        BreadcrumbHandler breadcrumbReceiver = this.receiver;
        if (breadcrumbReceiver != null) {
            try {
                // The "$A$:" prefix comes before the JSON text in every breadcrumb string sent
                // from here.
                breadcrumbReceiver.handleBreadcrumb("$A$:" + serializeEvent(name, params));
            } catch (JSONException e) {
                // A serialization failure only logs a warning; the event is dropped rather than
                // rethrown.
                CrashlyticsLogger.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }
}
