/*
 * Subscribes a RolloutsHandler to remote config through a RemoteConfigBridge that arrives later.
 * registerSubscriber wraps the handler in an AppUpdateRequest and passes it, inside an
 * UploadCallbackHandler, to the deferred provider's whenAvailable. onRolloutsAvailable takes such
 * a callback with a provider, registers the callback on the bridge the provider yields, and then
 * logs the registration.
 */
package app.crashlytics;

import app.crashlytics.metadata.RolloutsHandler;
import app.deferred.DeferredValue;
import app.deferred.ValueProvider;
import app.remoteconfig.RemoteConfigBridge;

import apps.driefcasefordoctors.com.documentupload.UploadCallbackHandler;

public final class RemoteConfigRollouts {
    private final DeferredValue<RemoteConfigBridge> remoteConfigProvider;
    public RemoteConfigRollouts(DeferredValue<RemoteConfigBridge> remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * The provider must yield a RemoteConfigBridge, or the cast throws before anything is
     * registered or logged.
     */
    public static void onRolloutsAvailable(AppUpdateRequest callback, ValueProvider newProvider) {
        ((RemoteConfigBridge) newProvider.get()).register(callback);
        CrashlyticsLogger.instance.debug("Registering RemoteConfig Rollouts subscriber");
    }

    public final void registerSubscriber(RolloutsHandler listener) {
        AppUpdateRequest callback = new AppUpdateRequest(listener);
        remoteConfigProvider.whenAvailable(new UploadCallbackHandler(callback));
    }
}
