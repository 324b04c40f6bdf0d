package datasource

import com.cysanix.ticketing.data.model.RalbeRelEventData

interface MembershipDataSource {
    /** The season tickets among the memberships, as wallet events. */
    suspend fun fetchConfigList(token: String): List<RalbeRelEventData>?
}
