/*
 * Fetches one auth token, then uses it to request the waiver config and the ticket's questionnaire
 * concurrently, and stores their mapped result as the state's questionnaire. coroutineScope makes
 * both requests its children, so if either fails the other is cancelled and the exception is
 * thrown before the state changes.
 */
package app.ticketing.waiver

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun WaiverViewModel.loadWaivers(ticketId: String, productId: String) {
    coroutineScope {
        val authToken = withContext(dispatchers.ioDispatcher) { authTokenHandler() }

        val waivers = async { waiverDataSource.waiverConfig(authToken) }
        val waiverQuestionnaire = async { waiverDataSource.waiverQuestionnaire(authToken, ticketId) }

        val waiver = waiverMapper.mapWaiverAnswers(
            ticketId,
            productId,
            waivers.await(),
            waiverQuestionnaire.await()
        )

        mutableState.value = state.value.copy(questionnaire = waiver)
    }
}
