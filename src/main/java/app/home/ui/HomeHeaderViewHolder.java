/*
 * Binds the home header row: a clickable header image and a horizontal RecyclerView of standings
 * that snaps items to the center and updates the header text as it scrolls. HeaderScrollListener
 * reads this holder's binding and adapter, so both are assigned before the listener is added.
 */
package app.home.ui;

import recyclerlayout.CenterSnapHelper;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

import app.ui.binding2.ContainerBinding;

import com.cysanix.hampshire.features.home.HomeHeaderUi;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import standings.ui.StandingsAdapter;

public final class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final ContainerBinding binding;
    public final Function0 onHeaderClicked;
    public final StandingsAdapter adapter;

    public HomeHeaderViewHolder(ContainerBinding binding, Function0 onHeaderClicked, Function1 onItemClicked) {
        super(binding.asConstraintLayout());
        this.binding = binding;
        this.onHeaderClicked = onHeaderClicked;
        this.adapter = new StandingsAdapter(onItemClicked, true);
        ((HomeHeaderUi) binding.imageView).setOnClickListener(new ClickHandler(this, 6));
        // Like the header image above, this view is cast to its concrete type, so a layout with
        // another view type here throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) binding.iconView;
        // Horizontal carousel that snaps to single items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.asConstraintLayout().getContext(), 0, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        new CenterSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new HeaderScrollListener(this, layoutManager));
    }
}
