/*
 * Loads one ticket into the view model. It awaits an auth token and then the matching ticket, each
 * on the IO dispatcher, in that order, because the lookup needs the token.
 */
package app.tickets

import app.ui3.CoroutineDispatchers
import kotlinx.coroutines.withContext

suspend fun loadTicket(
        dispatchers: CoroutineDispatchers,
        viewModel: TicketViewModel,
        ticketId: String,
    ) {
    val token = withContext(dispatchers.ioDispatcher) {
        authToken()
    }

    // If no ticket matches, ralbeRelData keeps its previous value.
    withContext(dispatchers.ioDispatcher) {
        findTicket(viewModel, token, ticketId)
    }?.let {
        viewModel.ralbeRelData.value = it
    }


}
