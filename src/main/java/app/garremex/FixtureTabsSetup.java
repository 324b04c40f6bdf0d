/*
 * Coroutine body that reacts to each ViewState by rebuilding the fragment's ViewPager, tab strip
 * and screen tracking, but only when the state has tabs and no adapter with that page count is
 * installed. invoke makes a fresh copy holding the incoming state and runs it at once.
 * invokeSuspend compares the tab count with the current adapter, installs a TabPagerAdapter, jumps
 * to the Live tab when present and hands a ScreenDataMapper to the fragment's
 * ViewPagerTrackingHelper. It never suspends and always returns Unit.
 */
package app.garremex;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cysanix.opta.cricket.fixtures.data.CricketFixture;
import com.cysanix.opta.cricket.fixtures.data.CricketTeam;
import com.cysanix.tracker2.models.TrackingEvent;
import com.cysanix.tracker2.views.ViewPagerTrackingHelper;

import java.util.List;



import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FixtureTabsSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final app.garremex.GarreMexFragment fragment;

    public FixtureTabsSetup(app.garremex.GarreMexFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FixtureTabsSetup copy = new FixtureTabsSetup(fragment, completion);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call works on its own copy, so the emitted state is held per call rather than in
        // this instance; Unit is passed as the result, which throwOnFailure lets through.
        FixtureTabsSetup copy = (FixtureTabsSetup) create((ViewState) value, (Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ViewState viewState = (ViewState) this.value;
        GarreMexFragment.Companion companion = GarreMexFragment.Companion;
        app.garremex.GarreMexFragment garreMex = this.fragment;
        garreMex.getClass();
        List tabs = viewState.tabs;
        PagerAdapter adapter = garreMex.getBinding().garreMexViewPager.getAdapter();
        // 1 when there is no adapter or its page count differs from the tab count, 0 otherwise;
        // e.g. an adapter of 3 pages and 4 tabs gives 1. Only the count is compared, so a
        // different list of the same size keeps the old adapter.
        int shouldSetAdapter = (adapter != null && adapter.getCount() == tabs.size() ? 1 : 0) ^ 1;
        if (!tabs.isEmpty() && shouldSetAdapter != 0) {
            garreMex.getBinding().garreMexViewPager.setAdapter(new TabPagerAdapter(garreMex, tabs));
            // The offscreen limit equals the tab count, so every tab's fragment stays alive once
            // created.
            garreMex.getBinding().garreMexViewPager.setOffscreenPageLimit(tabs.size());
            garreMex.getBinding().garreMexTabLayout.setupWithViewPager(garreMex.getBinding().garreMexViewPager);
            LiveTab liveTab = LiveTab.instance;
            if (tabs.contains(liveTab)) {
                garreMex.getBinding().garreMexViewPager.setCurrentItem(tabs.indexOf(liveTab));
            }
            CricketFixture fixture = viewState.fixture;
            String awayName = null;
            String fixtureIdText = fixture != null ? Integer.valueOf(fixture.getId()).toString() : null;
            CricketTeam homeTeam;
            String homeName;
            if (fixture != null && (homeTeam = fixture.getHomeTeam()) != null) {
                homeName = homeTeam.getName();
            } else {
                homeName = null;
            }
            if (fixture != null) {
                CricketTeam awayTeam = fixture.getAwayTeam();
                if (awayTeam != null) {
                    awayName = awayTeam.getName();
                }
            }
            // Missing teams concatenate as the text "null", so a null fixture gives the title
            // "null v. null".
            String title = homeName + " v. " + awayName;
            TrackingEvent.Screen.Data data = new TrackingEvent.Screen.Data("", fixtureIdText, title);
            ViewPager viewPager = garreMex.getBinding().garreMexViewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "garreMexViewPager");
            ScreenDataMapper screenDataMapper = new ScreenDataMapper(tabs, data);
            ViewPagerTrackingHelper trackingHelper = garreMex.trackingHelper;
            trackingHelper.getClass();
            trackingHelper.setViewPager(viewPager);
            trackingHelper.set_getScreenTrackingData(screenDataMapper);
            // Removing before adding keeps a single registration of the listener when this runs
            // again after a rebuild.
            viewPager.removeOnPageChangeListener(trackingHelper.getPageChangeListener());
            viewPager.addOnPageChangeListener(trackingHelper.getPageChangeListener());
        }
        return kotlin.Unit.INSTANCE;
    }
}
