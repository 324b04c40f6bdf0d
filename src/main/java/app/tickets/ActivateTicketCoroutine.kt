/*
 * Activates a ticket: awaits an auth token, asks the NFC data source for a wallet pass URL, or an
 * NFC pass URL for season tickets, then emits that URL on the main thread.
 */
package app.tickets

import com.cysanix.ticketing.data.model.RalbeRelSingleTicketData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RalbeRelSingleTicketData.activateTicket(viewModel: TicketViewModel) {
    val authToken = authToken()

    val url = viewModel.nfcDataSource.run {
        if (!isSeasonTicket) {
            fetchWalletPassUrl(authToken, id)
        } else {
            fetchNfcPassUrl(authToken, id)
        }
    }

    withContext(Dispatchers.Main) {
        viewModel.emitSuccess(url)
    }
}
