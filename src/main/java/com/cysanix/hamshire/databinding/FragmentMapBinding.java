package com.cysanix.hamshire.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the explore map host: the container that holds the map fragments. map.ui.MapBinder
 * looks the views up.
 */
public final class FragmentMapBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout mapContainer;

    public FragmentMapBinding(ConstraintLayout root, FrameLayout mapContainer) {
        this.root = root;
        this.mapContainer = mapContainer;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
