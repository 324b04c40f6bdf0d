/*
 * Holds campaign metadata decoded by the generated serializer. id is required, while tags,
 * categories and linkedIds become empty lists when the input omits them.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeCampaignMetadata
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiCampaignMetadata(
    override val id: String,
    override val validTo: String?,
    override val publishDate: String?,
    override val tags: List<String> = emptyList(),
    override val categories: List<BridgeApiCategory> = emptyList(),
    override val description: String?,
    override val linkedIds: List<BridgeApiSource> = emptyList()
) : BridgeCampaignMetadata
