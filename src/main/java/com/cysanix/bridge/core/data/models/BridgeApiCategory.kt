/*
 * A serializable category tree implementing BridgeCategory; missing i18n, children or tags decode
 * as empty lists, while text and clientId have no defaults.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeCategory
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiCategory(
    override val id: String,
    override val text: String?,
    override val clientId: String?,
    override val i18n: List<BridgeApiTranslation> = emptyList(),
    override val children: List<BridgeApiCategory> = emptyList(),
    override val tags: List<String> = emptyList(),
) : BridgeCategory
