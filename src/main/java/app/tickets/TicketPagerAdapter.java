/*
 * Feeds a ViewPager with one TicketFragment per ticket of the parent fragment's current event.
 * getCount reads the ticket array's length on each call. getItem builds a new fragment whose
 * arguments hold the whole event, the ticket at that position and the position itself, under
 * EVENT, TICKET and POSITION.
 */
package app.tickets;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cysanix.ticketing.data.model.RalbeRelEventData;
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData;

public final class TicketPagerAdapter extends FragmentStatePagerAdapter {
    public final RalbeRelEventsFragment parent;

    public TicketPagerAdapter(RalbeRelEventsFragment parent) {
        // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen reaches
        // the resumed state.
        super(parent.getChildFragmentManager(), 1);
        this.parent = parent;
    }

    @Override
    public final int getCount() {
        RalbeRelEventData event = parent.event;
        if (event != null) {
            RalbeRelSingleTicketData[] tickets = event.getTickets();
            if (tickets != null) {
                return tickets.length;
            }
        }
        // No event, or an event with no ticket array, gives an empty pager.
        return 0;
    }

    /**
     * position must be below the count from getCount(); otherwise tickets[position] throws.
     */
    @Override
    public final Fragment getItem(int position) {
        RalbeRelEventData event = parent.event;

        Fragment fragment = new TicketFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EVENT", event);

        RalbeRelSingleTicketData ticket = null;
        if (event != null) {
            RalbeRelSingleTicketData[] tickets = event.getTickets();
            if (tickets != null) {
                ticket = tickets[position];
            }
        }

        // With no event or no ticket array, the TICKET argument is null.
        bundle.putParcelable("TICKET", ticket);
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
