/*
 * kotlinx.serialization form of BridgeContentMetadata, with its one value nullable.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeContentMetadata
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiContentMetadata(
    override val msDuration: Long?
) : BridgeContentMetadata
