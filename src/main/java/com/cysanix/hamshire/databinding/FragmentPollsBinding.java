/*
 * Keeps the polls list layout's views: the pull-to-refresh root, the list, two error texts and a
 * Group. It has no bind or inflate of its own, so each view is passed to the constructor, and
 * getRoot returns rootView.
 */
package com.cysanix.hamshire.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the polls list layout: the error texts and their group, and the list. polls.PollsBindingFactory
 * looks the views up.
 */
public final class FragmentPollsBinding implements ViewBinding {
    /**
     * Stored apart from swipeRefreshLayout although both share a type; the constructor takes them
     * separately and does not require them to be one view.
     */
    public final SwipeRefreshLayout rootView;
    public final TextView errorMainTextView;
    public final Group errorMessage;
    public final TextView errorSecondaryTextView;
    public final RecyclerView pollsRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentPollsBinding(SwipeRefreshLayout rootView, TextView errorMainTextView, Group errorMessage,
            TextView errorSecondaryTextView, RecyclerView pollsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorMainTextView = errorMainTextView;
        this.errorMessage = errorMessage;
        this.errorSecondaryTextView = errorSecondaryTextView;
        this.pollsRecyclerView = pollsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final SwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
