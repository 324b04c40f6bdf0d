/*
 * Wraps a layout whose only view is a RecyclerView. bind casts the given view and passes it as
 * both root and recyclerView, so the two fields hold one object when built through bind.
 */
package com.cysanix.opta.cricket.squad.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the squad grid: the layout's root is the grid's RecyclerView itself.
 */
public final class OptaCricketSquadGridFragmentBinding implements ViewBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public OptaCricketSquadGridFragmentBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView getRoot() {
        return this.root;
    }

    public static OptaCricketSquadGridFragmentBinding bind(View rootView) {
        // Without this check a null view would cast without error and yield a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new OptaCricketSquadGridFragmentBinding(recyclerView, recyclerView);
    }
}
