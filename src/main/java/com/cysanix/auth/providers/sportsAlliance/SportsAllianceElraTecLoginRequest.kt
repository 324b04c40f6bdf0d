/*
 * Serializable request body carrying a provider token, a device id and an optaId.
 */
package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

@Serializable
data class SportsAllianceElraTecLoginRequest(
    val token: String,
    val deviceId: String,
    val optaId: String
)
