/*
 * Serializable data-layer form of the domain BridgeSource, holding source text, system details and
 * an overwrite flag, each nullable.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeSource
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiSource(
    override val text: String?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val overwriteEnabled: Boolean?,
) : BridgeSource
