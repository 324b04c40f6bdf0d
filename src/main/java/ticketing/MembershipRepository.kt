/*
 * Fetches memberships through FetchConfigListAction, given this repository and the token. Both
 * overrides run that same fetch and differ only in how they use the result.
 */
package ticketing

import api.MembershipApi
import com.cysanix.ticketing.data.model.RalbeRelEventData
import datasource.MembershipDataSource
import ticket.TicketDetails

class MembershipRepository internal constructor(
    internal val service: MembershipApi,
    ) : MembershipDataSource {
        /**
         * Season memberships become one-ticket wallet events, the others are left out.
         */
        override suspend fun fetchConfigList(token: String): List<RalbeRelEventData>? =
            FetchConfigListAction(this, token)().filter { it.season }.map { it.toSeasonTicketEvent() }

        /**
         * Nothing is filtered here: season and non-season memberships are both returned.
         */
        override suspend fun fetchMemberships(token: String): List<TicketDetails> = FetchConfigListAction(this, token)()
    }
