/*
 * A campaign to show; toEventPayload builds its impression event from metadata id, codes and
 * ruleset.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeCampaign {
    val contentBlock: BridgeContentBlock
    val campaignMetadata: BridgeCampaignMetadata
    val rulesetId: String?
    val rulesetName: String?
    val campaignCodes: List<String>
}
