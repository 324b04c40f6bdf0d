/*
 * Fetches a page of polls of one type that are linked to the given ids for a site, in a single
 * call without tag filtering.
 */
package app.bridge2

import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.LinkedIdsParam

import app.auth5.getServerUrl

class LinkedPollsLoader(
    private val repository: BridgeHandler,
    private val siteId: String,
    private val linkedIds: LinkedIdsParam,
    private val pollType: BridgePollType,
    private val page: Int?,
    private val pageSize: Int?
) {
    /**
     * Null page or pageSize passes through unchanged; a throwing getServerUrl leaves authToken
     * null rather than failing the call.
     */
    suspend operator fun invoke() =
        repository.bridgeDataSource.getPolls(
            clientId = siteId,
            authToken = runCatching { getServerUrl() }.getOrNull(),
            tags = null,
            linkedIds = linkedIds,
            type = pollType,
            page = page,
            size = pageSize
        )
}
