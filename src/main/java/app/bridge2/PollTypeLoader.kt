/*
 * Fetches a page of polls of one type for a site in a single call, with no tag or linked-id
 * filter.
 */
package app.bridge2

import com.cysanix.bridge.core.domain.models.BridgePollType

import app.auth5.getServerUrl

class PollTypeLoader(
    private val repository: BridgeRepository,
    private val siteId: String,
    private val pollType: BridgePollType,
    private val page: Int?,
    private val pageSize: Int?
) {
    /**
     * Null page or pageSize passes through unchanged; a throwing getServerUrl gives a null
     * authToken.
     */
    suspend operator fun invoke() =
        repository.bridgeDataSource.getPolls(
            clientId = siteId,
            authToken = runCatching { getServerUrl() }.getOrNull(),
            tags = null,
            linkedIds = null,
            type = pollType,
            page = page,
            size = pageSize
        )
}
