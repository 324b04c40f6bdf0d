/*
 * Fetches a token on the IO dispatcher, then submits the waiver. WaiverSubmitted is emitted only
 * after the submit returns, so a submit that throws emits nothing.
 */
package app.ticketing.waiver

import kotlinx.coroutines.withContext

internal suspend fun WaiverViewModel.emitAuthorized(waiver: WaiverTicket) {
    val authToken = withContext(dispatchers.ioDispatcher) { authTokenHandler() }

    waiverDataSource.submitWaiver(
        waiver,
        authToken,
        waiver.ticketId
    )

    mutableEvents.emit(WaiverSubmitted)
}
