package com.cysanix.bridge.core.data.models

import kotlinx.serialization.Serializable

/**
 * A category name in one language.
 */
@Serializable
data class BridgeApiTranslation(
    val language: String?,
    val text: String?
)
