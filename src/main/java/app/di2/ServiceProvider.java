/*
 * Serves seven different bindings from one Provider class, choosing by the index given at
 * construction. ApplicationComponentImpl wraps each instance in DoubleCheck, so each case runs at
 * most once per wrapped field. Indices 3 to 5 fetch objects held elsewhere and reject null with a
 * NullPointerException. Index 6 opens shared preferences through the application context. Any
 * other index fails only when get is called.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysanix.hampshire.R;

import app.auth.session.AuthSessionManager;
import appconfig.AppConfig;
import bridgedata.BridgeDataSource;
import cricket.CricketViewModels;
import app.ui3.CoroutineDispatchers;
import app.events3.EventConstants;
import app.events3.SchedulersProvider;
import app.auth5.AppGlobals;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import sports.fixtures.FixturesService;

public final class ServiceProvider implements Provider {
    public final ApplicationComponentImpl applicationComponent;
    /**
     * The valid range is 0 to 6; an out-of-range value is accepted here and only fails at get.
     */
    public final int providerIndex;

    public ServiceProvider(ApplicationComponentImpl applicationComponentImpl, int providerIndex) {
        this.applicationComponent = applicationComponentImpl;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0:
                // Makes a new object per call; reuse comes only from the DoubleCheck wrapper.
                return new CoroutineDispatchers();
            case 1:
                return EventConstants.INSTANCE;
            case 2:
                return new SchedulersProvider();
            case 3: {
                BridgeDataSource value = (BridgeDataSource) AppGlobals.bridgeDataSource.getValue();
                // Throws NullPointerException if the source held null, instead of passing null
                // into the graph.
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 4: {
                FixturesService value = (FixturesService) CricketViewModels.fixturesService.getValue();
                Preconditions.checkNotNullFromProvides(value);
                return value;
            }
            case 5: {
                AuthSessionManager service = AppConfig.getService();
                Preconditions.checkNotNullFromProvides(service);
                return service;
            }
            case 6:
                ApplicationComponentImpl application = applicationComponent;
                Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(application.applicationContextModule);
                // The file name comes from the app_name string resource, and 0 is
                // Context.MODE_PRIVATE.
                SharedPreferences prefs = applicationContext.getSharedPreferences(applicationContext.getResources().getString(R.string.app_name), 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                return prefs;
            default:
                throw new AssertionError(providerIndex);
        }
    }
}
