/*
 * Provides one shared logger that writes to the Android log under the "FirebaseCrashlytics" tag,
 * with one method per level. Each method passes its android.util.Log level (2 verbose, 3 debug, 4
 * info, 5 warn, 6 error) to isLoggable before writing.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    /**
     * Created eagerly. Other classes in the package read it directly as CrashlyticsLogger.instance
     * as well as through getInstance.
     */
    static final CrashlyticsLogger instance = new CrashlyticsLogger();

    // Info and above are always logged; lower levels only when enabled for the tag.
    private boolean isLoggable(int level) {
        // For example, warn (5) and error (6) always pass, while debug (3) writes only if
        // Log.isLoggable reports DEBUG enabled for the tag.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public static CrashlyticsLogger getInstance() {
        return instance;
    }

    public final void debug(String str) {
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public final void debugWithException(String str, Throwable th) {
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", str, th);
        }
    }

    public final void error(String str, Throwable th) {
        if (isLoggable(6)) {
            android.util.Log.e("FirebaseCrashlytics", str, th);
        }
    }

    public final void info(String str) {
        if (isLoggable(4)) {
            android.util.Log.i("FirebaseCrashlytics", str, null);
        }
    }

    public final void verbose(String str) {
        if (isLoggable(2)) {
            android.util.Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public final void warn(String str, Throwable th) {
        if (isLoggable(5)) {
            android.util.Log.w("FirebaseCrashlytics", str, th);
        }
    }
}
