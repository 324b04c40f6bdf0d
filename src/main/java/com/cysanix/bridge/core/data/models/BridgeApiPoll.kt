/*
 * Holds a poll decoded from API JSON by kotlinx.serialization and exposes its fields through the
 * domain BridgePoll interface, so decoded data can go straight to code expecting the domain type.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgePoll
import com.cysanix.bridge.core.domain.models.BridgePollType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only linkedIds and tags have defaults, so they become empty lists when absent; with default Json
 * settings every other key, nullable ones included, must be present, and sponsorImageUrl is read
 * from "sponsorImageURL".
 */
@Serializable
data class BridgeApiPoll(
    override val showNumberOfVotes: Boolean,
    override val label: String?,
    override val options: List<BridgeApiPollOption>,
    override val sourceId: String?,
    override val videoId: String?,
    override val videoType: String?,
    override val uiConfig: BridgeApiPollUiConfig,
    override val heroMedia: BridgeApiHeroMedia?,
    override val votes: Int,
    override val publishDate: String?,
    override val bannerImageURL: String?,
    override val validFrom: String,
    override val validTo: String,
    override val linkedIds: List<BridgeApiSource> = emptyList(),
    override val publishResultDate: String?,
    override val shareable: Boolean,
    override val id: String,
    override val clientId: String,
    override val type: BridgePollType,
    override val sponsor: BridgeApiSponsor?,
    @SerialName("sponsorImageURL")
    override val sponsorImageUrl: String?,
    override val tags: List<String> = emptyList()
) : BridgePoll
