/*
 * Binds an already inflated view with a LinearLayout root to its TabLayout and ViewPager2. bind
 * looks up tabLayout first and then viewPager. getRoot returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding(LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    public static TabPagerBinding bind(View view) {
        // i10 follows the current lookup so that the exception names the first missing view; if
        // both views are missing it reports tabLayout.
        int i10 = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            i10 = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager2 != null) {
                // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
                return new TabPagerBinding((LinearLayout) view, tabLayout, viewPager2);
            }
        }
        // Reached when either lookup returns null, with i10 turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
