/*
 * Implements WaiverDataSource by running the config, questionnaire and submit calls on the io
 * dispatcher. Each call builds a one-shot action object from this repository and its arguments,
 * then invokes it.
 */
package ticketing

import api.WaiverApi
import app.ticketing.waiver.WaiverMapper
import app.ui3.CoroutineDispatchers
import datasource.WaiverDataSource
import kotlinx.coroutines.withContext
import ticket.QuestionAnswer
import ticket.Questionnaire

class WaiverRepository internal constructor(
    internal val service: WaiverApi,
    val mapper: WaiverMapper,
    private val dispatchers: CoroutineDispatchers,
    ) : WaiverDataSource {

        /**
         * withContext suspends until the action finishes, then resumes the caller on its own
         * dispatcher with the result.
         */
        override suspend fun waiverConfig(authToken: String): List<QuestionAnswer> =
            withContext(dispatchers.ioDispatcher) { ClientConfigListFetch(this@WaiverRepository, authToken)() }

        override suspend fun waiverQuestionnaire(authToken: String, ticketId: String): Questionnaire? =
            withContext(dispatchers.ioDispatcher) { PairedServiceFetch(this@WaiverRepository, authToken, ticketId)() }

        /**
         * The return type is inferred from what WaiverSubmit's invocation returns.
         */
        override suspend fun submitWaiver(waiver: Questionnaire, authToken: String, ticketId: String) =
            withContext(dispatchers.ioDispatcher) { WaiverSubmit(this@WaiverRepository, waiver, authToken, ticketId)() }
    }
