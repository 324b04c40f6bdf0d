/*
 * Keeps the live tab's scroll-view root and two of its child views so a fragment can reach them
 * without repeated lookups. bind first checks both ids, then looks each view up again to fill the
 * constructor; getRoot hands back the NestedScrollView.
 */
package com.cysanix.hamshire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cysanix.hampshire.R;

/**
 * Binding for the live tab layout: the commentary panel and the win-probability view. The batting
 * and bowling panels are child fragments placed by id.
 */
public final class FragmentGarreMexLiveBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final FrameLayout liveBallByBall;
    public final View winVizView;

    public FragmentGarreMexLiveBinding(NestedScrollView rootView, FrameLayout liveBallByBall, View winVizView) {
        this.rootView = rootView;
        this.liveBallByBall = liveBallByBall;
        this.winVizView = winVizView;
    }

    @Override
    public final NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * The first id, in ids order, whose view is absent is named in the exception. The cast
     * requires the root to be a NestedScrollView.
     */
    public static FragmentGarreMexLiveBinding bind(View rootView) {
        int[] ids = {R.id.live_ball_by_ball, R.id.win_viz_view};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        return new FragmentGarreMexLiveBinding((NestedScrollView) rootView, rootView.findViewById(R.id.live_ball_by_ball),
                rootView.findViewById(R.id.win_viz_view));
    }
}
