/*
 * Fetches the client's config list and returns an empty list when the response data is null.
 */
package ticketing

internal class FetchConfigListAction(
    private val repository: MembershipRepository,
    private val clientId: String,
    ) {
        suspend operator fun invoke() =
            repository.service.getConfigList(clientId).data.orEmpty()
    }
