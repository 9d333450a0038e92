package app.crashlytics;

import app.crashlytics.model.SessionData;

/**
 * Native crash reporting contract in which sessions are addressed by a string identifier.
 */
public interface NativeCrashComponent {
    NativeSession getSession(String str);

    boolean hasSession(String str);

    boolean isEnabled();

    void openSession(String str, String str2, long j, SessionData sessionData);
}
