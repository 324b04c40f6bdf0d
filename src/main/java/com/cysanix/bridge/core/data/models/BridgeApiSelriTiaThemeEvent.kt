/*
 * Serializable set of four colour strings, exposed to domain code as BridgeSelriTiaThemeEvent.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeSelriTiaThemeEvent
import kotlinx.serialization.Serializable

/**
 * Each colour is required and non-null, and its format is not checked here.
 */
@Serializable
data class BridgeApiSelriTiaThemeEvent(
    override val backgroundColor: String,
    override val fontColor: String,
    override val iconColor: String,
    override val linkColor: String
): BridgeSelriTiaThemeEvent
