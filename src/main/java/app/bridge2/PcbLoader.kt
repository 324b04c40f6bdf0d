/*
 * Fetches the content block of a single campaign, identified by its metadata id, for a site.
 */
package app.bridge2

import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.ContentBlock

class PcbLoader(
    private val repository: BridgeRepository,
    private val siteId: String,
    private val campaign: BridgeCampaign,
    private val locale: String?,
    private val contentId: String
) {
    /**
     * Any exception from getPCB is returned as null, so concurrent callers see a missing block
     * rather than a failure; locale goes in as authToken and contentId as language.
     */
    suspend operator fun invoke(): ContentBlock? {
        return runCatching {
            repository.bridgeDataSource.getPCB(
                clientId = siteId,
                campaignId = campaign.campaignMetadata.id,
                authToken = locale,
                language = contentId
            )
        }.getOrNull()
    }
}
