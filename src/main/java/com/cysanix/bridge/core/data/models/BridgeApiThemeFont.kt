/*
 * Serializable BridgeThemeFont with a font url, name and integer size, none of which may be null.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiThemeFont(override val url: String, override val name: String, override val size: Int) :
    BridgeThemeFont
