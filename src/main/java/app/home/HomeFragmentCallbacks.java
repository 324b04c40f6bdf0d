/*
 * Handles two HomeFragment events. A news retry reloads the home feed through the fragment's view
 * model, and a scroll change passes the new vertical offset to ScrollHelper along with the host
 * activity. Both methods act on the fragment given at construction.
 */
package app.home;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics2.AppEventsHelper;

import com.cysanix.hampshire.R;
import com.cysanix.hampshire.features.home.HomeViewModel;

import fe.c_2;

import effects.ScrollHelper;

import refresh.RefreshListener;

import scrolling.ScrollChangeListener;

public final class HomeFragmentCallbacks implements RefreshListener, ScrollChangeListener {

    public final HomeFragment homeFragment;

    public HomeFragmentCallbacks(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onNewsRetry() {
        AppEventsHelper logger = HomeFragment.logger;
        HomeFragment homeFragment = this.homeFragment;
        c_2.s(homeFragment, "this$0");
        HomeViewModel vm = homeFragment.getViewModel();
        // Reading the category from a string resource makes every retry reload the same news
        // category; getString needs the fragment to be attached to a context.
        String string = homeFragment.getString(R.string.news_category_id);
        c_2.r(string, "getString(...)");
        vm.loadHomeFeed(string);
    }

    @Override
    public final void onScrollChanged(NestedScrollView nestedScrollView, int scrolledY) {
        AppEventsHelper logger = HomeFragment.logger;
        Fragment homeFragment = this.homeFragment;
        c_2.s(homeFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is detached when a scroll
        // event arrives.
        FragmentActivity requireActivity = homeFragment.requireActivity();
        c_2.r(requireActivity, "requireActivity(...)");
        ScrollHelper.onScroll(requireActivity, scrolledY, true);
    }
}
