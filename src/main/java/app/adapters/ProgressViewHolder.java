/*
 * Builds a RecyclerView row holder from one of three bindings: a progress bar, a layout with two
 * separately clickable regions, or a clickable standings layout. All click wiring happens once in
 * the constructor, wrapping each Function0 in a ClickHandler tagged 1, 2 or 0.
 */
package app.adapters;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.ClickHandler;
import app.ui.binding2.FlexibleViewBinding;
import app.ui.binding2.StandingsBinding;
import binding.ProgressBinding;
import kotlin.jvm.functions.Function0;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    public static final int VARIANT = 0;

    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public ProgressViewHolder(ProgressBinding blockStyle) {
        // The progress bar itself becomes the item view, and the binding is not kept.
        super((ProgressBar) blockStyle.progressBar);
    }

    public ProgressViewHolder(FlexibleViewBinding flexibleViewBinding, Function0 onContainerClick, Function0 onPanelClick) {
        // The content and leading views get separate handlers, so taps on them run different
        // callbacks.
        super(flexibleViewBinding.asConstraintLayout());
        ((ConstraintLayout) flexibleViewBinding.contentView).setOnClickListener(new ClickHandler(onContainerClick, 1));
        ((ConstraintLayout) flexibleViewBinding.leadingView).setOnClickListener(new ClickHandler(onPanelClick, 2));
    }

    public ProgressViewHolder(StandingsBinding standingsBinding, Function0 onClick) {
        super(standingsBinding.asConstraintLayout());
        standingsBinding.asConstraintLayout().setOnClickListener(new ClickHandler(onClick, 0));
    }
}
