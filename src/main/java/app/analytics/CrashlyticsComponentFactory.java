/*
 * Builds the Crashlytics instance for the dependency container. create resolves two dependencies
 * directly and takes three more through getDeferredProviderOf, then passes all five, in that
 * order, to CrashlyticsInitializer.init.
 */
package app.analytics;

import app.analyticsconnector.AnalyticsConnector;
import app.crashlytics.NativeCrashComponent;
import app.identity.InstallationIdProvider;
import app.inject.di.Component;
import app.inject.Container;
import app.interop.InteropComponent;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.f;

public final class CrashlyticsComponentFactory implements Component {
    public final CrashlyticsRegistrar registrar;

    @Override
    public final Object create(Container container) {
        CrashlyticsRegistrar _this = registrar;
        int i = CrashlyticsRegistrar.a;
        // The three deferred providers are passed on as providers; create itself never asks them
        // for a value.
        return CrashlyticsInitializer.init(container.getInstance(f.class), container.getInstance(InstallationIdProvider.class), container.getDeferredProviderOf(NativeCrashComponent.class), container.getDeferredProviderOf(AnalyticsConnector.class), container.getDeferredProviderOf(InteropComponent.class));
    }

    public CrashlyticsComponentFactory(CrashlyticsRegistrar crashlyticsRegistrar) {
        this.registrar = crashlyticsRegistrar;
    }
}
