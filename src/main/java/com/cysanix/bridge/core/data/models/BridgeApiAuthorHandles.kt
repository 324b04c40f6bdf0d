/*
 * Serializable social handle model implementing BridgeAuthorHandles; provider and link are
 * non-null with no defaults, so each decoded entry must carry them, while handle may be null.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandles
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiAuthorHandles(
    override val provider: BridgeAuthorHandle,
    override val handle: String?,
    override val link: String
) : BridgeAuthorHandles
