/*
 * RecyclerView view holder pairing its item view, also passed to the superclass, with the
 * TicketsWalletFragment that owns it.
 */
package ralberel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketListHolder extends RecyclerView.ViewHolder {
    public final TicketsWalletFragment owner;
    public final View itemView;

    public TicketListHolder(TicketsWalletFragment ticketsWalletFragment, View view) {
        super(view);
        this.owner = ticketsWalletFragment;
        this.itemView = view;
    }
}
