/*
 * Holds one campaign read from the API. Its campaign key maps to campaignMetadata, and
 * campaignCodes defaults to an empty list. Decoding goes through
 * BridgeApiCampaignTransformingSerializer.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeCampaign
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BridgeApiCampaignTransformingSerializer::class)
data class BridgeApiCampaign(
    override val contentBlock: BridgeApiContentBlock,
    @SerialName("campaign")
    override val campaignMetadata: BridgeApiCampaignMetadata,
    override val rulesetId: String?,
    override val rulesetName: String?,
    override val campaignCodes: List<String> = emptyList()
) :
    BridgeCampaign
