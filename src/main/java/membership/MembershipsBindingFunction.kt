/*
 * Adapts the generated memberships binding's bind call into the View-to-binding function that the
 * fragment's viewBinding delegate takes.
 */
package membership

import android.view.View
import com.cysanix.ticketing.databinding.TicketingFragmentMembershipsBinding

object MembershipsBindingFunction : Function1<View, TicketingFragmentMembershipsBinding> {
    override fun invoke(p0: View): TicketingFragmentMembershipsBinding = TicketingFragmentMembershipsBinding.bind(p0)

}
