/*
 * Holds references to the match-centre layout's views, all set once in the constructor and exposed
 * as public final fields. getRoot returns the ConstraintLayout root, as the ViewBinding interface
 * requires.
 */
package com.cysanix.hamshire.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the match centre layout: header, the empty filler, scroll view, tabs and pager.
 * app.garremex.GarreMexBinder looks the views up.
 */
public final class FragmentGarreMexBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView errorText;
    /** The match header, a CricketGarreMexFixtureView. */
    public final View garreMex;
    /**
     * Typed as a plain View, so callers get only View's methods on it.
     */
    public final View garreMexEmpty;
    public final ScrollView garreMexScroll;
    public final TabLayout garreMexTabLayout;
    public final ViewPager garreMexViewPager;

    /**
     * Every argument is stored exactly as given, with no checks, and the fields cannot change
     * afterwards.
     */
    public FragmentGarreMexBinding(ConstraintLayout rootView, TextView errorText, View garreMex,
            View garreMexEmpty, ScrollView garreMexScroll, TabLayout garreMexTabLayout, ViewPager garreMexViewPager) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.garreMex = garreMex;
        this.garreMexEmpty = garreMexEmpty;
        this.garreMexScroll = garreMexScroll;
        this.garreMexTabLayout = garreMexTabLayout;
        this.garreMexViewPager = garreMexViewPager;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
