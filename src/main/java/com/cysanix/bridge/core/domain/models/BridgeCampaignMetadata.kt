/*
 * Descriptive data of a campaign; its id becomes an impression event's sourceSystemId.
 */
package com.cysanix.bridge.core.domain.models

interface BridgeCampaignMetadata {
    val id: String
    val validTo: String?
    val publishDate: String?
    val tags: List<String>
    val categories: List<BridgeCategory>
    val description: String?
    val linkedIds: List<BridgeSource>
}
