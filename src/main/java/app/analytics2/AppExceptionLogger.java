/*
 * Forwards each app-exception parameter Bundle unchanged to the connector's c method, tagged with
 * the fixed strings "clx" and "_ae".
 */
package app.analytics2;

import android.os.Bundle;

import z2.a_2;

public final class AppExceptionLogger implements AppEventLogger {

    private final a_2 connector;

    public AppExceptionLogger(a_2 connector) {
        this.connector = connector;
    }

    @Override
    public void logAppException(Bundle params) {
        connector.c("clx", "_ae", params);
    }
}
