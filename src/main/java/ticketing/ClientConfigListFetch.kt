/*
 * Loads the client's waiver list and returns an empty list when the response data is null.
 */
package ticketing

internal class ClientConfigListFetch(
    private val repository: WaiverRepository,
    private val clientId: String,
    ) {
        suspend operator fun invoke() =
            repository.service.getWaivers(clientId).data.orEmpty()
    }
