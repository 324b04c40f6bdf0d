/*
 * Inflates and binds the fixture-list layout, exposing the tab container and the ViewPager below
 * its ConstraintLayout root. inflate is the entry point when no view exists yet: it inflates the
 * layout and delegates to bind. bind performs the lookups and throws on the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CricketFixtureListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout tabContainer;
    public final ViewPager viewPager;

    public CricketFixtureListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ViewPager viewPager) {
        this.root = constraintLayout;
        this.tabContainer = frameLayout;
        this.viewPager = viewPager;
    }

    public static CricketFixtureListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated tree unattached, so it is not
        // added to any container here.
        return bind(inflater.inflate(R.layout.opta__fragment_cricket_fixture_list, null, false));
    }

    public static CricketFixtureListBinding bind(View view) {
        // The tab container is looked up before the ViewPager, and id reports whichever was
        // missing first.
        int id = R.id.opta__cricket_fixture_list_tab_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_list_tab_container);
        if (frameLayout != null) {
            id = R.id.opta__cricket_fixture_list_view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_list_view_pager);
            if (viewPager != null) {
                return new CricketFixtureListBinding((ConstraintLayout) view, frameLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
