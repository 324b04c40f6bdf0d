/*
 * Holds a decoded theme as a serializable model that domain code can use through
 * BridgeSelriTiaTheme.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeSelriTiaTheme
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default decoder settings every key must be present; only
 * postShadow cannot be null.
 */
@Serializable
data class BridgeApiSelriTiaTheme(
    override val titleFont: BridgeApiThemeFont?,
    override val bodyFont: BridgeApiThemeFont?,
    override val post: BridgeApiSelriTiaThemeEvent?,
    override val keyEvent: BridgeApiSelriTiaThemeEvent?,
    override val postCardStyle: BridgeThemeRadius?,
    override val postShadow: Boolean,
    override val general: BridgeApiSelriTiaThemeEvent?
): BridgeSelriTiaTheme
