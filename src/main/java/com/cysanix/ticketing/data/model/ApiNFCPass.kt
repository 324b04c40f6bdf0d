/*
 * Serializable model holding one URL string, encoded and decoded through kotlinx.serialization.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiNFCPass(
    val url: String
)
