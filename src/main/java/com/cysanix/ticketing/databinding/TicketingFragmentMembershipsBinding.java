/*
 * Inflates or binds the memberships layout and keeps its views. inflate builds the layout without
 * a parent and passes it to bind, which finds the list by id and casts the root. The root fills
 * both root and swipeRefreshLayout, so the two fields hold one view.
 */
package com.cysanix.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.hampshire.R;

/**
 * Binding for ticketing_fragment_memberships: a list inside a pull-to-refresh root.
 */
public final class TicketingFragmentMembershipsBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public TicketingFragmentMembershipsBinding(SwipeRefreshLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static TicketingFragmentMembershipsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not applied, and the
        // caller must attach the view itself.
        return bind(inflater.inflate(R.layout.ticketing_fragment_memberships, null, false));
    }

    public static TicketingFragmentMembershipsBinding bind(View view) {
        int id = R.id.recyclerView;
        // findChildViewById searches the root's children, not the root itself; a missing list
        // throws below with its resource name.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            return new TicketingFragmentMembershipsBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return this.root;
    }
}
