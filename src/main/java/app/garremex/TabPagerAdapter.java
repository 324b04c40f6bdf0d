/*
 * Pager adapter with two modes chosen by the constructor: match centre tabs for a
 * GarreMexFragment, built from a list of TabItem singletons, or two fixed onboarding pages for a
 * TicketsAccountOnboardingFragment. getCount, getPageTitle and getItem each switch on mode and
 * cast items to the matching type, a List or a TicketsOnboardingFragment array. Tab fragments are
 * created anew on each getItem call, while onboarding pages are created once in the constructor
 * and returned as they are.
 */
package app.garremex;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import elratec.TicketsAccountOnboardingFragment;
import elratec.TicketsOnboardingFragment;



import garremex.GarreMexLiveFragment;
import garremex.OverviewFragment;


import app.scorecard.ScorecardFragment;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    // 0: match centre tabs, 1: onboarding pages
    public final int mode;
    public final Fragment host;
    public final Object items;

    public TabPagerAdapter(TicketsAccountOnboardingFragment fragment) {
        // Behaviour 0 is FragmentStatePagerAdapter's user-visible-hint mode; the pages are made up
        // front with Screen 0 and Screen 1, so getCount returns 2.
        super(fragment.getChildFragmentManager(), 0);
        mode = 1;
        host = fragment;
        int defaultScreen = TicketsOnboardingFragment.DEFAULT_SCREEN;
        items = new TicketsOnboardingFragment[]{newPage(0), newPage(1)};
    }

    public TabPagerAdapter(GarreMexFragment fragment, List items) {
        // Behaviour 1 resumes only the current fragment; the host must be a GarreMexFragment
        // because getPageTitle and getItem cast it back.
        super(fragment.getChildFragmentManager(), 1);
        mode = 0;
        host = fragment;
        this.items = items;
    }

    /** An onboarding page; its "Screen" argument picks which one. */
    private static TicketsOnboardingFragment newPage(int screen) {
        TicketsOnboardingFragment page = new TicketsOnboardingFragment();
        page.setArguments(BundleKt.bundleOf(new kotlin.Pair("Screen", screen)));
        return page;
    }

    @Override
    public final int getCount() {
        int mode = this.mode;
        Object items = this.items;
        switch (mode) {
            case 0:
                return ((List) items).size();
            default:
                return ((TicketsOnboardingFragment[]) items).length;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (mode) {
            case 0:
                {
                    // The title is the tab's titleRes resolved through the host fragment, so the
                    // host must be attached to a context when titles are asked for.
                    String string = ((GarreMexFragment) host).getString(((TabItem) ((List) items).get(position)).titleRes);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    return string;
                }
            default:
                // Onboarding pages have no title.
                return null;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        int mode = this.mode;
        Object items = this.items;
        switch (mode) {
            case 0:
                {
                    TabItem tab = (TabItem) ((List) items).get(position);
                    Fragment fragment;
                    // Tabs match by identity, since TabItem and its subclasses do not override
                    // equals, so only the singleton instances match; pre-match and overview share
                    // OverviewFragment.
                    if (Intrinsics.areEqual(tab, PreMatchTab.instance) ? true : Intrinsics.areEqual(tab, OverviewTab.instance)) {
                        OverviewFragment.Companion.getClass();
                        fragment = new OverviewFragment();
                    } else if (Intrinsics.areEqual(tab, LiveTab.instance)) {
                        GarreMexLiveFragment.Companion.getClass();
                        fragment = new GarreMexLiveFragment();
                    } else if (Intrinsics.areEqual(tab, ScorecardTab.instance)) {
                        ScorecardFragment.Companion.getClass();
                        fragment = new ScorecardFragment();
                    } else {
                        if (!Intrinsics.areEqual(tab, PollsTab.instance)) {
                            // Any other TabItem ends here with an exception, so a new tab type
                            // needs its own branch.
                            throw new NoWhenBranchMatchedException();
                        }
                        int defaultFlags = garremex.GarreMexFragment.DEFAULT_FLAGS;
                        kotlin.Pair[] arguments = new kotlin.Pair[1];
                        GarreMexFragment garreMex = (GarreMexFragment) this.host;
                        GarreMexFragment.Companion companion = GarreMexFragment.Companion;
                        // The polls page gets the host's fixture id under MATCH_ID_KEY; e.g.
                        // fixture 42 gives a bundle with MATCH_ID_KEY = 42.
                        int intValue = garreMex.getFixtureId();
                        fragment = new garremex.GarreMexFragment();
                        Integer integer = intValue;
                        arguments[0] = new kotlin.Pair("MATCH_ID_KEY", integer);
                        fragment.setArguments(BundleKt.bundleOf(arguments));
                    }
                    return fragment;
                }
            default:
                return ((TicketsOnboardingFragment[]) items)[position];
        }
    }
}
