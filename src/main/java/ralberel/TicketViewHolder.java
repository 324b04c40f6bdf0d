/*
 * A RecyclerView holder that keeps the MembershipItemBinding so a bind step can reach the row's
 * views; the root of the binding becomes itemView.
 */
package ralberel;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.MembershipItemBinding;

public final class TicketViewHolder extends RecyclerView.ViewHolder {

    public final MembershipItemBinding binding;

    public TicketViewHolder(MembershipItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
