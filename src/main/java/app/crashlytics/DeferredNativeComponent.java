/*
 * Stands in for a native crash component that becomes available later through a DeferredValue. The
 * constructor registers a callback that stores the provided component in an AtomicReference, and
 * getSession, hasSession and isEnabled read that reference on every call. Until it is set,
 * getSession returns a shared empty session and the two checks report false. openSession does not
 * read the reference; it hands its arguments to a callback registered with whenAvailable.
 */
package app.crashlytics;

import app.deferred.DeferredValue;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

// Forwards to the native crash component once it becomes available; until then acts as a no-op.
public final class DeferredNativeComponent implements NativeCrashComponent {
    private final DeferredValue<NativeCrashComponent> deferredProvider;
    /**
     * A single empty session returned to every caller that asks before the component is set.
     */
    private static final NativeSession noOpSession = new NoOpSession();

    private static final class NoOpSession implements NativeSession {
        NoOpSession() {
        }
    }

    /**
     * Written from the availability callback and read from any caller thread, so AtomicReference
     * makes the stored component visible without locking.
     */
    private final AtomicReference<NativeCrashComponent> nativeComponent = new AtomicReference<>(null);
    public DeferredNativeComponent(DeferredValue<NativeCrashComponent> deferredProvider) {
        this.deferredProvider = deferredProvider;
        deferredProvider.whenAvailable(provider -> {
            Objects.requireNonNull(DeferredNativeComponent.this);
            CrashlyticsLogger.instance.debug("Crashlytics native component now available.");
            // provider.get() runs inside the callback, so the component is fetched only once the
            // deferred value has handed over its provider.
            nativeComponent.set(provider.get());
        });
    }

    @Override
    public final NativeSession getSession(String str) {
        // The reference is read once into a local, so a concurrent set cannot change it between
        // the null check and the call.
        NativeCrashComponent component = nativeComponent.get();
        return component == null ? noOpSession : component.getSession(str);
    }

    @Override
    public final boolean hasSession(String str) {
        NativeCrashComponent component = nativeComponent.get();
        return component != null && component.hasSession(str);
    }

    @Override
    public final void openSession(String str, String str2, long j, StaticSessionData sessionData) {
        CrashlyticsLogger.instance.verbose("Deferring native open session: " + str);
        deferredProvider.whenAvailable(new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(str, str2, j, sessionData));
    }

    @Override
    public final boolean isEnabled() {
        NativeCrashComponent component = nativeComponent.get();
        return component != null && component.isEnabled();
    }
}
