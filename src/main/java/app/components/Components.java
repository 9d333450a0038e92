package app.components;

import app.evravo.network.ResourceIds;

import com.google.firebase.crashlytics.internal.common.Q_2;

import app.logging.Logger;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/**
 * Provide framework-specific implementations of platform-specific components.
 *
 */
public abstract class Components {
    /**
     * Resolved once, when the class loads. It is null when Android is absent or the reflective
     * construction fails.
     */
    private static final Components instance = ResourceIds.isAndroidAvailable() ? newInstance() : null;

    public final Logger logger;
    public final Q_2 crashlytics;

    public Components(Logger logger, Q_2 crashlytics) {
        this.logger = logger;
        this.crashlytics = crashlytics;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    /**
     * Return a non-null {@link Components} instance, but only if {@link #isAvailable()}.
     */
    public static Components getInstance() {
        // May be null; check isAvailable() before using the result.
        return instance;
    }

    private static Components newInstance() {
        try {
            // Catching Throwable turns linkage errors as well as exceptions into a null instance
            // rather than a failed class initialisation.
            return AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            // Reflection may fail; no instance is available then.
        }
        return null;
    }
}
