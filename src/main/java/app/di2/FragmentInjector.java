/*
 * Hands each of six fragment types the values for its @Inject setters, and leaves every other
 * fragment alone. onFragmentAttached passes each attach to inject, which tests the type, builds
 * the fragment's generated component, reaches the application component through it, and calls the
 * setters for the one matching type. Each value is read with get on one of that component's
 * providers.
 */
package app.di2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.events3.EventConstants;
import app.events3.SchedulersProvider;
import app.ui3.CoroutineDispatchers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The members injectors of the fragments with @Inject fields (Home, Fixtures, GarreMex, GarreMexLive,
 * Standings, Map). Registered on the main activity's fragment manager, so each such fragment gets its
 * fields from its fragment component right after it attaches, before onCreate.
 */
public final class FragmentInjector extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Every fragment attached to this manager passes through here, including types that inject
     * ignores.
     */
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, android.content.Context context) {
        inject(fragment);
    }

    public static void inject(Fragment fragment) {
        // The early return means FragmentComponentManager is built and the cast to
        // ViewModelComponentImpl runs only for these six types.
        if (!(fragment instanceof app.home.HomeFragment) && !(fragment instanceof app.fixtures.FixturesFragment)
                && !(fragment instanceof app.garremex.GarreMexFragment) && !(fragment instanceof garremex.GarreMexLiveFragment)
                && !(fragment instanceof standings.StandingsFragment) && !(fragment instanceof map.ui.MapFragment)) {
            return;
        }
        // The fragment component is built from the host activity's component (ViewModelMap).
        ViewModelComponentImpl component = (ViewModelComponentImpl) new FragmentComponentManager(fragment).generatedComponent();
        // Every setter reads its value from the application component's providers, not from the
        // fragment component itself.
        ApplicationComponentImpl application = component.applicationComponent;
        // HomeFragment is the only type that gets two values, schedulers and dispatchers. The
        // final else assumes a MapFragment, which the guard above guarantees.
        if (fragment instanceof app.home.HomeFragment) {
            app.home.HomeFragment home = (app.home.HomeFragment) fragment;
            home.setRxSchedulers((SchedulersProvider) application.rxSchedulersProvider.get());
            home.setDispatchers((CoroutineDispatchers) application.coroutineDispatchersProvider.get());
        } else if (fragment instanceof app.fixtures.FixturesFragment) {
            ((app.fixtures.FixturesFragment) fragment).setNavigator((EventConstants) application.eventConstantsProvider.get());
        } else if (fragment instanceof app.garremex.GarreMexFragment) {
            ((app.garremex.GarreMexFragment) fragment).setRxSchedulers((SchedulersProvider) application.rxSchedulersProvider.get());
        } else if (fragment instanceof garremex.GarreMexLiveFragment) {
            ((garremex.GarreMexLiveFragment) fragment).setRxSchedulers((SchedulersProvider) application.rxSchedulersProvider.get());
        } else if (fragment instanceof standings.StandingsFragment) {
            ((standings.StandingsFragment) fragment).setRxSchedulers((SchedulersProvider) application.rxSchedulersProvider.get());
        } else {
            ((map.ui.MapFragment) fragment).setNavigator((EventConstants) application.eventConstantsProvider.get());
        }
    }
}
