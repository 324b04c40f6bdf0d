/*
 * Supplies the pages for TicketsPagerFragment through FragmentStateAdapter, creating a new
 * fragment each time a page is requested and tying its menu action to the host; any position other
 * than 0 yields a MembershipsFragment.
 */
package ralberel;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class TicketsPagerAdapter extends FragmentStateAdapter {
    public final TicketsPagerFragment host;

    public TicketsPagerAdapter(TicketsPagerFragment ticketsPagerFragment, Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.host = ticketsPagerFragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment is asked only for positions 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Page 0 is the ticket wallet, page 1 the memberships; each page's menu item runs the host's action.
        if (position == 0) {
            TicketsWalletFragment wallet = new TicketsWalletFragment();
            // The host's ticket action is read at click time, so a later change to it still
            // applies; when it is null, the click does nothing.
            wallet.setOnMenuAction(() -> {
                if (host.getOnTicketMenuAction() != null) host.getOnTicketMenuAction().invoke(null);
                return kotlin.Unit.INSTANCE;
            });
            return wallet;
        }
        membership.MembershipsFragment memberships = new membership.MembershipsFragment();
        // Unlike the wallet page, this passes the host's current action only once, at creation
        // time.
        memberships.setOnWalletMenuClick(host.getOnMembershipMenuAction());
        return memberships;
    }
}
