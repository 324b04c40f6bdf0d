/*
 * Binds a fixture-day screen by finding its RecyclerView and SwipeRefreshLayout under a
 * ConstraintLayout root. bind checks the recycler before the refresh layout and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CricketFixtureDayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView fixtureDayRecycler;
    public final SwipeRefreshLayout fixtureDayRefresh;

    public CricketFixtureDayBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.fixtureDayRecycler = recyclerView;
        this.fixtureDayRefresh = swipeRefreshLayout;
    }

    public static CricketFixtureDayBinding bind(View view) {
        int id = R.id.opta__cricket_fixture_day_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_day_recycler);
        if (recyclerView != null) {
            id = R.id.opta__cricket_fixture_day_refresh;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_fixture_day_refresh);
            if (swipeRefreshLayout != null) {
                // Both children were found; the root must be a ConstraintLayout or the cast fails
                // with ClassCastException.
                return new CricketFixtureDayBinding((ConstraintLayout) view, recyclerView, swipeRefreshLayout);
            }
        }
        // id holds the recycler id if the first lookup failed and the refresh id if the second
        // did.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
