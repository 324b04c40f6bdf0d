/*
 * Shows one wallet event's tickets as pages in a ViewPager with a dots indicator. The event
 * travels in the arguments and is read into the event field in onCreate. onViewCreated then
 * attaches a TicketPagerAdapter built from this fragment, links the dots to the pager and shows
 * them only for two or more tickets. It also picks the card background from the first ticket's
 * match id.
 */
package app.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.clientconfig.TicketingSdk
import com.cysanix.hampshire.R
import com.cysanix.ticketing.data.model.RalbeRelEventData
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class RalbeRelEventsFragment : Fragment() {

    /**
     * Null until onCreate finds an "EVENT" argument. A null event counts as zero tickets, so the
     * dots are hidden and the default background is used.
     */
    @JvmField var event: RalbeRelEventData? = null

    companion object {
        const val START_INDEX = 0

        /** The event travels under "EVENT", which onCreate reads back. */
        fun newInstance(event: RalbeRelEventData?) = RalbeRelEventsFragment().apply {
            arguments = Bundle().apply { putParcelable("EVENT", event) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey("EVENT")) {
                event = args["EVENT"] as RalbeRelEventData?
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_tickets_wallet_events,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // hook up view pager
        requireView().findViewById<ViewPager?>(R.id.ticketing_ticket_view_pager)?.adapter = TicketPagerAdapter(this@RalbeRelEventsFragment)

        // hook up indicator
        requireView().findViewById<DotsIndicator?>(R.id.ticketing_ticket_indicator)?.setViewPager(
            requireView().findViewById(R.id.ticketing_ticket_view_pager)
        )

        // hide indicator if no multiple ticket display
        requireView().findViewById<DotsIndicator?>(R.id.ticketing_ticket_indicator)?.visibility = if ((event?.tickets?.size ?: 0) > 1) View.VISIBLE else View.GONE

        // update background if the first ticket's match id is custom styled
        val firstTicket = event?.tickets?.firstOrNull()
        // The match id is compared in its toString() form, so a match id 123 matches the
        // configured string "123". No event, no tickets, no metadata or no match id all give
        // false.
        val isCustomStyledTicket = firstTicket?.metadata?.matchId?.let { matchId -> TicketingSdk.customStyledTicketMatchIds.any { it == matchId.toString() } } ?: false
        // The custom drawable is used only when the first ticket matched; any other case falls
        // back to the standard ticket background.
        val backgroundResId = if (isCustomStyledTicket) R.drawable.ic_ticketing_custom_styled_ticket_background else R.drawable.ic_ticketing_ticket_background
        requireView().findViewById<ImageView?>(R.id.ticketing_tickets_wallet_background)?.setImageResource(
            backgroundResId
        )
    }
}
