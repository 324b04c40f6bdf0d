/*
 * Holds a StandingsTableBinding and uses its content, a StandingsTableView, as the item view;
 * StandingsAdapter sets table data on it.
 */
package standings.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.StandingsTableBinding;

import com.cysanix.opta.cricket.standings.ui.views.StandingsTableView;

public final class StandingsTableViewHolder extends RecyclerView.ViewHolder {
    public final StandingsTableBinding binding;

    public StandingsTableViewHolder(StandingsTableBinding standingsTableBinding) {
        super((StandingsTableView) standingsTableBinding.content);
        this.binding = standingsTableBinding;
    }
}
