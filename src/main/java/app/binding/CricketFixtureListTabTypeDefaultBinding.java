/*
 * Inflates the default fixture-list tab bar layout and wraps its root view for the fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cysanix.hampshire.R;

/**
 * Default tab bar: the tab host alone. The fragment looks the views up by id.
 */
public final class CricketFixtureListTabTypeDefaultBinding implements ViewBinding {
    public final View root;

    public CricketFixtureListTabTypeDefaultBinding(View view) {
        this.root = view;
    }

    public static CricketFixtureListTabTypeDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root the parent's layout
        // params, and the call returns the root itself rather than the parent.
        View view = inflater.inflate(R.layout.opta__layout_cricket_fixture_list_tab_type_default, parent, false);
        if (attachToParent) {
            // The view is added by hand only when the caller asks for it.
            parent.addView(view);
        }
        return new CricketFixtureListTabTypeDefaultBinding(view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
