/*
 * Fetches one poll block by id, with a null token if getServerUrl throws.
 */
package app.bridge2

import app.auth5.getServerUrl

class PollBlockLoader(
    private val repository: BridgeClient,
    private val pollId: String
) {
    suspend operator fun invoke() = repository.bridgeDataSource.getPollBlock(pollId, runCatching { getServerUrl() }.getOrNull())
}
