/*
 * Holds the title, fixture, divider, scroll, tab and pager views of one layout rooted in a
 * ConstraintLayout, which getRoot returns.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cysanix.opta.cricket.fixtures.ui.views.CricketGarreMexFixtureView;

public final class CricketGarreMexBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView titleView;

  public final CricketGarreMexFixtureView fixtureView;

  public final View dividerView;

  public final ScrollView scrollView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Each argument goes straight to the field of the same name; nothing is looked up or checked for
   * null here, so the caller supplies all seven views already found.
   */
  public CricketGarreMexBinding(
      ConstraintLayout root,
      TextView titleView,
      CricketGarreMexFixtureView fixtureView,
      View dividerView,
      ScrollView scrollView,
      TabLayout tabLayout,
      ViewPager viewPager) {
    this.root = root;
    this.titleView = titleView;
    this.fixtureView = fixtureView;
    this.dividerView = dividerView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
