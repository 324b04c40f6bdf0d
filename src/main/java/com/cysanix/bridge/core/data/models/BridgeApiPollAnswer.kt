/*
 * Serializable holder for one poll answer's identifier, encoded and decoded through
 * kotlinx.serialization.
 */
package com.cysanix.bridge.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiPollAnswer(
    val answerId: String,
)
