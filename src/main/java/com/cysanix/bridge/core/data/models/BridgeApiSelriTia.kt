package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeSelriTia
import kotlinx.serialization.Serializable

/**
 * A live blog; sponsors may be absent and then decode as an empty list.
 */
@Serializable
data class BridgeApiSelriTia(
    override val id: String,
    override val theme: BridgeApiSelriTiaTheme?,
    override val isLive: Boolean,
    override val title: String?,
    override val summary: String?,
    override val sponsors: List<BridgeApiSponsor> = emptyList()
) : BridgeSelriTia
