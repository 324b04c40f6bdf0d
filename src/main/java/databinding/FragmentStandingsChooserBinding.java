/*
 * Holds the chooser's ConstraintLayout root and its list for a fragment. The constructor takes
 * both views as given, and getRoot returns the root typed as View.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the league table chooser: the list of competitions.
 */
public final class FragmentStandingsChooserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public FragmentStandingsChooserBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
