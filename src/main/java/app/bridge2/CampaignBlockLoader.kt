/*
 * Fetches campaigns for the comma-joined tags, pairs each tag with at most one campaign, then
 * loads each paired campaign's block concurrently through PcbLoader within one coroutine scope.
 * The returned map keeps only tags whose block came back non-null.
 */
package app.bridge2

import com.cysanix.bridge.core.domain.models.ContentBlock

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import app.auth5.getServerUrl

class CampaignBlockLoader(
    private val repository: BridgeRepository,
    private val tags: List<String>,
    private val siteId: String,
    private val locale: String
) {

    suspend operator fun invoke(): Map<String, ContentBlock> = coroutineScope {
        // If getServerUrl throws, this becomes null rather than aborting the load, and the same
        // value is reused for every request below.
        val serverUrl = runCatching { getServerUrl() }.getOrNull()
        val campaigns = repository.bridgeDataSource.getPCBCampaigns(
            clientId = siteId,
            tags = tags.joinToString(separator = ","),
            categoryIds = null,
            linkedIds = null,
            sort = null,
            authToken = serverUrl,
            language = locale
        )

        if (campaigns.isEmpty()) {
            return@coroutineScope emptyMap()
        }

        // Each campaign is assigned to the first tag it carries, in tag order.
        val pcbCampaignsTagged = campaigns.toMutableList().let {
            tags.associateWith { tag ->
                val result = it.find { campaign -> campaign.campaignMetadata.tags.contains(tag) }
                result?.let { result -> it.remove(result) }
                result
            }
        }.mapNotNull { (tag, campaign) -> campaign?.let { tag to it } }.toMap()

        val pcbs = pcbCampaignsTagged.mapValues { (_, campaign) ->
            async {
                PcbLoader(
                    repository = repository,
                    siteId = siteId,
                    campaign = campaign,
                    locale = serverUrl,
                    contentId = locale
                ).invoke()
            }
        }

        // getCompleted below needs finished Deferreds; PcbLoader turns fetch errors into null, so
        // failures show only as missing tags.
        pcbs.values.awaitAll()

        pcbs.mapNotNull { (tag, deferredPcb) -> deferredPcb.getCompleted()?.let { tag to it } }
            .toMap()
    }
}
