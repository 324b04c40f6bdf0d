/*
 * Serializable data-layer poll option that implements the domain BridgePollOption, so decoded JSON
 * can be handed to domain code as is.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgePollOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiPollOption(
    override val label: String?,
    override val teamName: String?,
    override val uiIndex: Int,
    @SerialName("imageURL") override val imageUrl: String?,
    override val postVoteMessage: BridgeApiPollMessage?,
    override val votes: Int,
    override val id: String,
    override val selected: Boolean,
    override val videoType: String?,
    override val videoId: String?
) : BridgePollOption
