package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysanix.hampshire.R;

import appconfig.AppConfig;
import bridge.BridgeDataSource;
import configservice.ConfigService;
import cricket.CricketViewModels;
import app.ui3.CoroutineDispatchers;
import app.events3.EventConstants;
import app.events3.SchedulersProvider;
import factory.BallViewModelFactory;
import app.auth5.AppGlobals;
import provider.Provider;
import support.Intrinsics;
import util.Checks;

/**
 * Single provider class that switches on providerIndex, which is assigned 0 to 6 in
 * ApplicationComponentImpl; any other index throws an AssertionError carrying the index.
 */
public final class ServiceProvider implements Provider {
    public final ApplicationComponentImpl applicationComponent;
    public final int providerIndex;

    public ServiceProvider(ApplicationComponentImpl applicationComponentImpl, int providerIndex) {
        this.applicationComponent = applicationComponentImpl;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0:
                return new CoroutineDispatchers();
            case 1:
                return EventConstants.INSTANCE;
            case 2:
                return new SchedulersProvider();
            case 3: {
                // Cases 3 to 5 read global holders at call time, and each value is checked before
                // it is returned.
                BridgeDataSource value = (BridgeDataSource) AppGlobals.bridgeDataSource.getValue();
                Checks.requireProvided(value);
                return value;
            }
            case 4: {
                BallViewModelFactory value = (BallViewModelFactory) CricketViewModels.ballViewModelFactory.getValue();
                Checks.requireProvided(value);
                return value;
            }
            case 5: {
                ConfigService service = AppConfig.getService();
                Checks.requireProvided(service);
                return service;
            }
            case 6:
                ApplicationComponentImpl application = applicationComponent;
                Context applicationContext = application.applicationContextModule.applicationContext;
                Checks.requireProvided(applicationContext);
                // The preferences file is named by the app_name string, in mode 0. If that string
                // changes, for example per locale, a different file is opened and stored values
                // are not found.
                SharedPreferences prefs = applicationContext.getSharedPreferences(applicationContext.getResources().getString(R.string.app_name), 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                return prefs;
            default:
                throw new AssertionError(providerIndex);
        }
    }
}
