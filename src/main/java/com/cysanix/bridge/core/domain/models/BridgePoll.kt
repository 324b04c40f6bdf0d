/*
 * A poll as the CMS sends it; dates are strings, with validFrom and validTo always set, whereas
 * ContentBlock.PollBlock holds its dates as nullable LocalDateTime.
 */
package com.cysanix.bridge.core.domain.models

interface BridgePoll {
    val showNumberOfVotes: Boolean
    val label: String?
    val options: List<BridgePollOption>
    val sourceId: String?
    val videoId: String?
    val videoType: String?
    val uiConfig: BridgePollUiConfig
    val heroMedia: BridgeHeroMedia?
    val votes: Int
    val publishDate: String?
    val bannerImageURL: String?
    val validFrom: String
    val validTo: String
    val linkedIds: List<BridgeSource>
    val publishResultDate: String?
    val shareable: Boolean
    val id: String
    val clientId: String
    /**
     * BridgePollType has a single value, MANUAL_SPONSORED.
     */
    val type: BridgePollType
    val sponsor: BridgeSponsor?
    val sponsorImageUrl: String?
    val tags: List<String>
}
