/*
 * Awaits the first emission of this device's wallet tickets and returns the one whose id equals
 * ticketId, or null if none matches or data is null.
 */
package app.tickets

import app.clientconfig.TicketingSdk
import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import kotlinx.coroutines.rx2.awaitFirst

suspend fun findTicket(viewModel: TicketViewModel, token: String, ticketId: String): RalbeRelSingleTicketData? {
    return viewModel.ticketsWalletRepo.tickets(
        deviceId = TicketingSdk.deviceId,
        authHeader = token,
    ).awaitFirst().data?.find { it.id == ticketId }
}
