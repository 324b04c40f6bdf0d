/*
 * Wraps the generated binding's bind call in a function object, so code that expects a (View) ->
 * binding can take it.
 */
package app.ticketing.waiver

import android.view.View
import com.cysanix.ticketing.databinding.TicketingFragmentWaiverBinding

object WaiverBindingFunction: (View) -> TicketingFragmentWaiverBinding {
    override fun invoke(p1: View): TicketingFragmentWaiverBinding = TicketingFragmentWaiverBinding.bind(p1)
}
