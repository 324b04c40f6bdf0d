package ticketing

import api.TicketsWalletApi
import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink
import com.cysanix.ticketing.data.model.TicketsAccountLinkingBody
import io.reactivex.Observable

class TicketsWalletRepository(@JvmField val api: TicketsWalletApi) {

    fun tickets(deviceId: String, authHeader: String): Observable<NetworkResponse<List<RalbeRelSingleTicketData>?>> =
        api.getTickets(authHeader, deviceId)

    /**
     * Asks the ticketing server to link the account of sourceSystemId that holds this email; the
     * server sends the confirmation to that address.
     */
    fun requestLink(
        sourceSystemId: String,
        email: String?,
        sourceSystemUserId: String?,
    ): Observable<NetworkResponse<TicketsAccountAvailableLink?>> =
        api.requestLink(TicketsAccountLinkingBody(sourceSystemId, email, sourceSystemUserId))
}
