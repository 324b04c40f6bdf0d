/*
 * Holds the standings widget row's binding, whose FrameLayout root is the item view, and the click
 * callback from StandingsAdapter, which passes this holder to the row's click listener; VIEW_TYPE
 * is 0.
 */
package standings.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.StandingsBinding;

import kotlin.jvm.functions.Function1;

public final class StandingsWidgetViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final StandingsBinding binding;
    public final Function1 onItemClick;

    static {
        VIEW_TYPE = 0;
    }

    public StandingsWidgetViewHolder(StandingsBinding standingsBinding, Function1 onItemClick) {
        super((FrameLayout) standingsBinding.view);
        this.binding = standingsBinding;
        this.onItemClick = onItemClick;
    }
}
