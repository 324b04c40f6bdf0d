/*
 * Fetches one waiver by id and client and returns the response's data unchecked.
 */
package ticketing

internal class PairedServiceFetch(
    private val repository: WaiverRepository,
    private val id: String,
    private val clientId: String,
    ) {
        suspend operator fun invoke() =
            repository.service.getWaiver(id, clientId).data
    }
