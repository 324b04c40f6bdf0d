/*
 * RecyclerView view holder that keeps the owning TicketsWalletFragment and its item view; its
 * itemView field stores the same view passed to the superclass.
 */
package ralberel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketEntryHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final TicketsWalletFragment owner;
    public final View itemView;

    public TicketEntryHolder(TicketsWalletFragment ticketsWalletFragment, View view) {
        super(view);
        this.owner = ticketsWalletFragment;
        this.itemView = view;
    }
}
