/*
 * Shows the tickets landing screen, reports its screen view and gives each button a
 * TicketsClickListener with an action id. The view model is created once in onCreate and outlives
 * the view. onViewCreated therefore attaches observers tied to the view's lifecycle, and the click
 * actions feed their results back through the view model.
 */
package app.tickets2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.clientconfig.TicketingSdk
import app.events.UiEventObserver
import com.cysanix.hampshire.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ticketing.wallet.TicketsWalletViewModelFactory

class TicketsLandingFragment : Fragment() {

    /**
     * Views found by id are kept until onDestroyView; a lookup that finds nothing is not stored
     * and is retried on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private fun findCachedView(id: Int) : View? = viewCache.get(id) ?: getView()?.findViewById<View>(id)?.apply { viewCache.put(id, this) }

    lateinit var ticketsLandingViewModel: TicketsWalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TicketingSdk.sendScreenView("Tickets - Home", requireActivity())

        // The view model is scoped to this fragment, so it and its ssoUrl value survive view
        // recreation and configuration changes.
        ticketsLandingViewModel = ViewModelProviders.of(
                this,
                TicketsWalletViewModelFactory(
                        TicketingSdk.ticketsWalletRepo,
                        Schedulers.io(),
                        AndroidSchedulers.mainThread(),
                        1
                )
        ).get(TicketsWalletViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_tickets_landing, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view inflates new views, so entries from the old layout must not be
        // returned.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // they are not duplicated when it is recreated.
        // A URL held before this view existed was already opened, so its redelivery is skipped.
        var skipStoredUrl = ticketsLandingViewModel.ssoUrl.value != null
        ticketsLandingViewModel.ssoUrl.observe(viewLifecycleOwner, Observer<String> { url ->
            if (skipStoredUrl) {
                skipStoredUrl = false
                return@Observer
            }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })

        ticketsLandingViewModel.loggedInLive.observe(viewLifecycleOwner, UiEventObserver { })

        // Feedback button
        (findCachedView(R.id.elratec_tickets_landing_feedback_button) as TextView?)?.apply {
            // The feedback button is hidden when the SDK turns feedback off, but its click
            // listener is set either way. Action 0 checks login, 1 navigates, 2 opens the online
            // shop and 3 dials.
            visibility = if (TicketingSdk.enableFeedback) View.VISIBLE else View.GONE
        }
        (findCachedView(R.id.elratec_tickets_landing_feedback_button) as TextView?)?.setOnClickListener(TicketsClickListener(this, 0))
        (findCachedView(R.id.elratec_tickets_landing_ticket_button) as TextView?)?.setOnClickListener(TicketsClickListener(this, 1))
        // Buy online button
        (findCachedView(R.id.tickets_landing_ticket_buy_online) as TextView?)?.setOnClickListener(TicketsClickListener(this, 2))
        // Buy by phone button
        (findCachedView(R.id.tickets_landing_ticket_buy_phone) as TextView?)?.setOnClickListener(TicketsClickListener(this, 3))
    }

    companion object {
        const val DEFAULT_ACTION = 0
    }
}
