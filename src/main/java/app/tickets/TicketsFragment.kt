package app.tickets

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.clientconfig.TicketingSdk
import com.cysanix.hampshire.R
import ticketing.ui.TicketingFragment

/**
 * The Tickets tab: hosts the ticketing screens and lets them handle back first.
 */
class TicketsFragment : Fragment(R.layout.fragment_tickets) {

    override fun onResume() {
        super.onResume()
        // The tickets screens put their menus (the wallet's My account) in the activity's toolbar.
        app.ui.configure(requireActivity(), showToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.tickets_container, TicketingFragment())
                .commit()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val ticketing = childFragmentManager.findFragmentById(R.id.tickets_container) as? TicketingFragment
                if (ticketing == null || !TicketingSdk.onBackPressed(ticketing)) {
                    // Not consumed by the ticketing screens: let the activity handle it.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }
}
