/*
 * RecyclerView view holder that stores the owning TicketsWalletFragment alongside the item view it
 * hands to the superclass.
 */
package ralberel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketRowHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final TicketsWalletFragment owner;
    public final View itemView;

    public TicketRowHolder(TicketsWalletFragment ticketsWalletFragment, View view) {
        super(view);
        this.owner = ticketsWalletFragment;
        this.itemView = view;
    }
}
