/*
 * Holds the inflated row binding so the adapter can reach the row's views when binding, with the
 * binding's root as the item view.
 */
package membership;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MembershipItemBinding;

public final class MembershipViewHolder extends RecyclerView.ViewHolder {
    public final MembershipItemBinding binding;

    public MembershipViewHolder(MembershipItemBinding membershipItemBinding) {
        super(membershipItemBinding.rootView);
        this.binding = membershipItemBinding;
    }
}
