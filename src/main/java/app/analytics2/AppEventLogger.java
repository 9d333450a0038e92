/*
 * Sink for analytics events, each passed as one Bundle.
 */
package app.analytics2;

import android.os.Bundle;

public interface AppEventLogger {
    void logEvent(Bundle event);
}
