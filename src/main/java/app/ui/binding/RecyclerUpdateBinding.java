/*
 * Binds an already inflated view with a CoordinatorLayout root to its RecyclerView and update
 * Button. bind looks up recyclerView first and then updateButton. getRoot returns the coordinator
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RecyclerUpdateBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;
    public final Button updateButton;

    public RecyclerUpdateBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, Button button) {
        this.rootView = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.updateButton = button;
    }

    public static RecyclerUpdateBinding bind(View view) {
        // i10 follows the current lookup so that the exception names the first missing view; if
        // both views are missing it reports recyclerView.
        int i10 = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            i10 = R.id.updateButton;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.updateButton);
            if (button != null) {
                // The root cast assumes a CoordinatorLayout and throws ClassCastException
                // otherwise.
                return new RecyclerUpdateBinding((CoordinatorLayout) view, recyclerView, button);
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
