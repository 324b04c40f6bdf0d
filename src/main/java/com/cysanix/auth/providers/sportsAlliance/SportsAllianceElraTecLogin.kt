/*
 * Serializable token reply. SerialName maps its snake_case JSON keys to camelCase properties,
 * while scope and jti keep their own names.
 */
package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SportsAllianceElraTecLogin(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val expiresIn: Int,
    val scope: String,
    val jti: String
)
