/*
 * Serializable data-layer poll UI config that implements the domain BridgePollUiConfig, holding
 * layout and image orientations and a nested theme.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgePollUiConfig
import com.cysanix.bridge.core.domain.models.BridgeThemeImageOrientation
import com.cysanix.bridge.core.domain.models.BridgeThemeOrientation
import kotlinx.serialization.Serializable

/**
 * Decoding fails when layout is missing or null, since it is non-nullable with no default.
 */
@Serializable
data class BridgeApiPollUiConfig(
    override val layout: BridgeThemeOrientation,
    override val optionImageOrientation: BridgeThemeImageOrientation?,
    override val theme: BridgeApiPollTheme?
) : BridgePollUiConfig
