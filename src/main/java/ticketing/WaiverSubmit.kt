/*
 * Submits a questionnaire as a waiver for the given id and client. The mapping to the API model
 * runs on the default dispatcher, and the submit call resumes on the caller's context. The
 * service's response is discarded.
 */
package ticketing

import kotlinx.coroutines.withContext
import mapper.toApiWaiver
import ticket.Questionnaire

internal class WaiverSubmit(
    private val repository: WaiverRepository,
    private val request: Questionnaire,
    private val id: String,
    private val clientId: String,
    ) {

        suspend operator fun invoke() {
            // The request is converted to its API form before it is submitted
            val payload = withContext(
                repository.mapper.dispatcherProvider.defaultDispatcher,
                ) {
                    request.toApiWaiver()
                }
            repository.service.submitWaiver(id, clientId, payload)
        }
    }
