/*
 * Receives a named event with its parameters held in a Bundle.
 */
package app.analytics2;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String eventName, Bundle event);
}
