/*
 * Serializable author model implementing BridgeAuthor; name, title and image URL may be null, and
 * absent social handles decode as an empty list.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeAuthor
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiAuthor(
    override val name: String?,
    override val title: String?,
    override val imageUrl: String?,
    override val socialHandles: List<BridgeApiAuthorHandles> = emptyList()
) : BridgeAuthor
