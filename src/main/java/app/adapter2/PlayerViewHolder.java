/*
 * Keeps a lineup player row's view together with the adapter that created it, so that binding can
 * read that adapter's Context.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    public final SportsListAdapter adapter;
    public final View itemView;

    public PlayerViewHolder(SportsListAdapter sportsListAdapter, View view) {
        super(view);
        this.adapter = sportsListAdapter;
        this.itemView = view;
    }
}
