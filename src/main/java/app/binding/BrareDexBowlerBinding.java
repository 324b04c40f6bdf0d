/*
 * Gives typed access to a live-bowling panel that holds a current and a previous bowler row. bind
 * checks the content layout and six header text views for presence and passes the current and
 * previous row views to BrareDexPlayerBinding.bindBowler. It builds the binding only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BrareDexBowlerBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Row bindings produced by BrareDexPlayerBinding.bindBowler; currentBowler is bound as soon as
     * its view is found, previousBowler only at the last step.
     */
    public final BrareDexPlayerBinding currentBowler;
    public final BrareDexPlayerBinding previousBowler;

    public BrareDexBowlerBinding(FrameLayout frameLayout, BrareDexPlayerBinding brareDexPlayerBinding, BrareDexPlayerBinding brareDexPlayerBinding2) {
        this.root = frameLayout;
        this.currentBowler = brareDexPlayerBinding;
        this.previousBowler = brareDexPlayerBinding2;
    }

    public static BrareDexBowlerBinding bind(View view) {
        // Lookups run in the order content, current, header, econ, m, o, r, w, previous, and id
        // tracks the step reached. A missing econ header therefore reports the econ id even though
        // the current row was already bound.
        int id = R.id.opta__cricket_live_bowler_content;
        // The content layout is required but only null-checked; the binding keeps no reference to
        // it, and the same holds for the header text views.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_content)) != null) {
            id = R.id.opta__cricket_live_bowler_current;
            View currentView = ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_current);
            if (currentView != null) {
                BrareDexPlayerBinding bind = BrareDexPlayerBinding.bindBowler(currentView);
                id = R.id.opta__cricket_live_bowler_header;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_header)) != null) {
                    id = R.id.opta__cricket_live_bowler_header_econ;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_header_econ)) != null) {
                        id = R.id.opta__cricket_live_bowler_header_m;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_header_m)) != null) {
                            id = R.id.opta__cricket_live_bowler_header_o;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_header_o)) != null) {
                                id = R.id.opta__cricket_live_bowler_header_r;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_header_r)) != null) {
                                    id = R.id.opta__cricket_live_bowler_header_w;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_header_w)) != null) {
                                        id = R.id.opta__cricket_live_bowler_previous;
                                        View previousView = ViewBindings.findChildViewById(view, R.id.opta__cricket_live_bowler_previous);
                                        if (previousView != null) {
                                            // The root cast means bind expects a FrameLayout; a
                                            // different root type raises ClassCastException.
                                            return new BrareDexBowlerBinding((FrameLayout) view, bind, BrareDexPlayerBinding.bindBowler(previousView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup lands here with id still set to the child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
