package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for one batter or bowler row of the live panels. The row's views are looked up by
 * BatterFragment.bindBatterRow and BowlerFragment.bindBowlerRow.
 */
public final class BrareDexPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public BrareDexPlayerBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    public static BrareDexPlayerBinding bindBatter(View view) {
        return new BrareDexPlayerBinding((ConstraintLayout) view);
    }

    public static BrareDexPlayerBinding bindBowler(View view) {
        return new BrareDexPlayerBinding((ConstraintLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
