package datasource

import com.cysanix.ticketing.data.model.RalbeRelEventData
import ticket.TicketDetails

interface MembershipDataSource {
    /** The season tickets among the memberships, as wallet events. */
    suspend fun fetchConfigList(token: String): List<RalbeRelEventData>?

    /** The memberships as the server lists them (RalbeRelMapper picks the ones each screen shows). */
    suspend fun fetchMemberships(token: String): List<TicketDetails>
}
