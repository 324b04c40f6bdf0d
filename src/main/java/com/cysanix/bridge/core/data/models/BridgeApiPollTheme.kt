/*
 * Holds a poll's styling as decoded with kotlinx.serialization and exposes it through the
 * BridgePollTheme interface, so domain code can read it without depending on this API type. Colors
 * stay raw strings and are neither parsed nor checked here.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgePollTheme
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must appear in the input,
 * though its value may be null. BridgeThemeRadius comes from the domain package and must itself be
 * serializable for this class to compile.
 */
@Serializable
data class BridgeApiPollTheme(
    override val titleFont: BridgeApiThemeFont?,
    override val titleFontColor: String?,
    override val captionFont: BridgeApiThemeFont?,
    override val captionFontColor: String?,
    override val backgroundColor: String?,
    override val backgroundBorderColor: String?,
    override val backgroundRadius: BridgeThemeRadius?,
    override val buttonFont: BridgeApiThemeFont?,
    override val buttonFontColor: String?,
    override val buttonRadius: BridgeThemeRadius?,
    override val buttonBorderColor: String?,
    override val buttonBackgroundColor: String?,
    override val optionFont: BridgeApiThemeFont?,
    override val optionRadius: BridgeThemeRadius?,
    override val selectedOptionFontColor: String?,
    override val selectedOptionBackgroundColor: String?,
    override val selectedOptionBorderColor: String?,
    override val unselectedOptionFontColor: String?,
    override val unselectedOptionBackgroundColor: String?,
    override val unselectedOptionBorderColor: String?,
    override val checkIconBackgroundColor: String?,
    override val checkIconBorderColor: String?,
) : BridgePollTheme
