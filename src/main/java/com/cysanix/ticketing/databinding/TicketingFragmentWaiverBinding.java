/*
 * Binds the waiver layout: bind looks up the list and then the button under a LinearLayout root
 * and gives all three to the constructor. getRoot returns that root.
 */
package com.cysanix.ticketing.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.hampshire.R;

/**
 * Binding for ticketing_fragment_waiver: the question list and the update button.
 */
public final class TicketingFragmentWaiverBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final Button updateButton;

    public TicketingFragmentWaiverBinding(LinearLayout linearLayout, RecyclerView recyclerView, Button button) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
        this.updateButton = button;
    }

    /**
     * id tracks the current lookup, so the exception names the first view that is missing.
     */
    public static TicketingFragmentWaiverBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // For example, if the list is found but the button is missing, the throw names
            // updateButton's resource. If the list is missing, the button is never searched and
            // the name is recyclerView's.
            id = R.id.updateButton;
            Button button = ViewBindings.findChildViewById(view, id);
            if (button != null) {
                // The cast requires a LinearLayout root; any other type fails here with
                // ClassCastException after both lookups succeed.
                return new TicketingFragmentWaiverBinding((LinearLayout) view, recyclerView, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
