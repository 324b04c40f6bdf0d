/*
 * Holds the header row's StandingsBinding, whose root must be a LinearLayout; WaiverAdapter writes
 * the ticket type into binding.view.
 */
package app.ticketing.waiver;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.StandingsBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final StandingsBinding binding;

    public HeaderViewHolder(StandingsBinding binding) {
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
