/*
 * Routes bottom-tab taps in the main activity to fresh tab fragments. Both callbacks build the
 * target fragment through tabFragment and hand it to MainActivity.showFragment; the reselect path
 * first compares the tab with the fragment currently tagged "CurrentFragment".
 */
package app.main.handlers;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fixtures.FixturesFragment;
import app.flow.error.BridgeArticlesFragment;
import app.home.HomeFragment;
import app.menu.MenuFragment;
import app.tickets.TicketsFragment;

import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.main.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

/**
 * The main activity's bottom-tab listener: a selected tab shows its screen (skipped while the
 * activity's ignoreNavigation is set); a reselected tab is shown again only if the current
 * fragment is of another type, except Tickets, which is always shown again.
 */
public final class MainActivityDelegate
implements NavigationBarView.OnItemSelectedListener,
NavigationBarView.OnItemReselectedListener {
    public final MainActivity activity;

    public MainActivityDelegate(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (!activity.ignoreNavigation) {
            Fragment fragment = tabFragment(item.getItemId());
            if (fragment != null) {
                MainActivity.showFragment(activity.getSupportFragmentManager(), fragment, true);
            }
        }
        // Returning true lets the bar mark the tab as selected even when ignoreNavigation skipped
        // the fragment change.
        return true;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // If no fragment carries this tag, currentFragment is null, every instanceof test below is
        // false, and the tab's fragment is shown.
        Fragment currentFragment = fragmentManager.findFragmentByTag("CurrentFragment");
        int id = item.getItemId();
        // The Tickets tab has no branch here, so shown is false for it; an unknown id also gives
        // false, but tabFragment returns null for it and nothing is shown.
        boolean shown = id == R.id.nav_home ? currentFragment instanceof HomeFragment
                : id == R.id.nav_fixtures ? currentFragment instanceof FixturesFragment
                : id == R.id.nav_watch ? currentFragment instanceof BridgeArticlesFragment
                : id == R.id.nav_menu && currentFragment instanceof MenuFragment;
        Fragment fragment = tabFragment(id);
        if (!shown && fragment != null) {
            MainActivity.showFragment(fragmentManager, fragment, true);
        }
    }

    /**
     * Builds a new fragment on every call and returns null for ids that are not tabs. The Watch
     * tab reuses the articles screen with the videos category id from resources and the title
     * "Watch".
     */
    private Fragment tabFragment(int id) {
        if (id == R.id.nav_home) {
            return new HomeFragment();
        } else if (id == R.id.nav_fixtures) {
            return new FixturesFragment();
        } else if (id == R.id.nav_watch) {
            return BridgeArticlesFragment.Companion.newInstance(activity.getString(R.string.videos_category_id), "Watch", false);
        } else if (id == R.id.nav_tickets) {
            return new TicketsFragment();
        } else if (id == R.id.nav_menu) {
            return new MenuFragment();
        }
        return null;
    }
}
