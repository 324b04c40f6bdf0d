/*
 * Serializable data-layer form of BridgeSponsor: sponsor text plus image and link URLs, any of
 * which may be null.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeSponsor
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiSponsor(
    override val text: String?,
    override val imageUrl: String?,
    override val linkUrl: String?
) : BridgeSponsor
