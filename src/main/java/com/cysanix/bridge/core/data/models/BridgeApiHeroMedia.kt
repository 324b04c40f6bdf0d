/*
 * kotlinx.serialization form of BridgeHeroMedia; a non-null content decodes through
 * BridgeApiContentBlockSerializer, so always as BridgeApiDefaultContentBlock.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeHeroMedia
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiHeroMedia(
    override val title: String?,
    override val summary: String?,
    override val content: BridgeApiContentBlock?
) : BridgeHeroMedia
