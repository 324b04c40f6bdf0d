/*
 * One-shot pre-draw listener. On the next draw it unregisters itself and, if the behavior's a_2
 * equals expandedId, calls behavior.s with the fab, the view, the fab's A.a flag and false.
 */
package ui.expandable;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableBehaviorPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;

    public final View view;

    public final int expandedId;

    public final w6.a fab;

    public ExpandableBehaviorPreDraw(ExpandableBehavior expandableBehavior, View view, int expandedId, w6.a expandableViewHolder) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedId = expandedId;
        this.fab = expandableViewHolder;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.view;
        // The listener is removed before anything else, so it fires for this one frame only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);

        if (this.behavior.a_2 == this.expandedId) {
            ExpandableBehavior expandableBehavior = this.behavior;
            w6.a fabHolder = this.fab;
            // The holder must be a FloatingActionButton; otherwise this cast throws
            // ClassCastException.
            boolean anim = ((FloatingActionButton) this.fab).A.a;
            expandableBehavior.s((View) fabHolder, view, anim, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
