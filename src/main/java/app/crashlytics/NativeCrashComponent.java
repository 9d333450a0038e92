/*
 * Declares the native crash component: it looks up, tests for and opens sessions keyed by a
 * string, and reports whether it is enabled.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeCrashComponent {
    NativeSessionFileProvider getSession(String str);

    boolean hasSession(String str);

    boolean isEnabled();

    void openSession(String str, String str2, long j, StaticSessionData sessionData);
}
