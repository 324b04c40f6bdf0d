/*
 * Recycler view holder that keeps the list adapter and the item's root view as final fields, both
 * set once at construction.
 */
package app.cricket.squad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.SportsListAdapter;

public final class ItemViewHolder
extends RecyclerView.ViewHolder {
    public final SportsListAdapter binder;
    public final View rootView;
    public static final int $stable = 0;

    public ItemViewHolder(SportsListAdapter sportsListAdapter, View view) {
        super(view);
        this.binder = sportsListAdapter;
        this.rootView = view;
    }
}
