/*
 * Maps a ticket list to list items, choosing by switch: 0 keeps non-season tickets as
 * MembershipItem rows, and any other value keeps season tickets as season ticket events.
 */
package membership

import resource.ArticleState
import ticket.TicketDetails
import ticketing.toSeasonTicketEvent

class RalbeRelMapper(
    private val source: ArticleState<*>,
    private val items: List<Any>?,
    private val switch: Int) :
    Function1<List<TicketDetails>?, List<Any>?> {
    /**
     * Outside the pending case, a null ticket list yields null rather than an empty list.
     */
    override fun invoke(tickets: List<TicketDetails>?): List<Any>? =
        when(switch) {
            0 ->
                // While loading without new tickets, the current items are kept
                if (source.isPending && tickets == null) items
                else
                    tickets?.filter {
                        it.season == false
                    }?.map {
                        // Fields are passed positionally, so their order must match
                        // MembershipItem's constructor.
                        MembershipItem(
                            it.id,
                            it.name,
                            it.year,
                            it.loyaltyPoints,
                            it.memberId,
                            it.cardNumber,
                            it.season,
                            it.barcode
                        )
                    }
            else ->
                if (source.isPending && tickets == null) items
                else
                    tickets?.filter {
                        it.season == true
                    }?.map { it.toSeasonTicketEvent() }
        }
}
