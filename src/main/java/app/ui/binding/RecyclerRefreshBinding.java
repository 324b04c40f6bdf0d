/*
 * Binds an already inflated view whose root is a SwipeRefreshLayout and which contains a
 * RecyclerView with id recyclerView. bind checks the one required child and stores both views.
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerRefreshBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootView = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    public static RecyclerRefreshBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            // The root is itself the swipe refresh layout, so rootView and swipeRefreshLayout
            // refer to the same object; a root of any other type throws ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            return new RecyclerRefreshBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout);
        }
        // recyclerView is the only required lookup, so a failure always reports that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
