/*
 * RecyclerView view holder keeping a reference to the owning TicketsWalletFragment and the same
 * item view given to the superclass.
 */
package ralberel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketItemHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final TicketsWalletFragment owner;
    public final View itemView;

    public TicketItemHolder(TicketsWalletFragment ticketsWalletFragment, View view) {
        super(view);
        this.owner = ticketsWalletFragment;
        this.itemView = view;
    }
}
