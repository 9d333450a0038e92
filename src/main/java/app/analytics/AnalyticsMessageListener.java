/*
 * Receives analytics connector messages and forwards each named event, with its parameters, to one
 * of two EventLogger targets chosen by the "_o" origin parameter. Every message is first logged
 * verbosely through CrashlyticsLogger. Messages without a "name" string are then dropped. The two
 * targets are set independently and either may be null, in which case matching events are
 * discarded without error.
 */
package app.analytics;

import app.analytics2.EventLogger;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import app.crashlytics.CrashlyticsLogger;

import android.os.Bundle;

import java.util.Locale;

final class AnalyticsMessageListener implements AnalyticsConnector.AnalyticsConnectorListener {

    private EventLogger clxListener;
    private EventLogger fallbackListener;

    @Override
    public final void onMessageTriggered(int i, Bundle bundle) {
        // Logging happens before the name check, so dropped messages still leave a trace.
        CrashlyticsLogger.getInstance().verbose(String.format(
                Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s",
                i,
                bundle
        ));

        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // A missing "params" bundle becomes an empty one, so the origin lookup and the logger
            // never see null; for example, a message with only a name goes to the fallback with
            // empty params.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }

            // Events whose origin is "clx" go to the dedicated listener, all others to the fallback.
            EventLogger _listener;
            // Calling equals on the literal handles a missing origin: null compares false and
            // routes to the fallback.
            if ("clx".equals(bundle2.getString("_o"))) {
                _listener = clxListener;
            } else {
                _listener = fallbackListener;
            }

            if (_listener != null) {
                _listener.logEvent(string, bundle2);
            }
        }
    }

    public final void setFallbackListener(EventLogger eventListener) {
        this.fallbackListener = eventListener;
    }

    public final void setClxListener(EventLogger eventListener) {
        this.clxListener = eventListener;
    }
}
