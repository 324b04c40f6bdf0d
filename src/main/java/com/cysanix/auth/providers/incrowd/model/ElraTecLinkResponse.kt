package com.cysanix.auth.providers.incrowd.model

/**
 * Account-server tokens obtained by linking a provider login; the fields match TokenResponse.
 */
data class ElraTecLinkResponse(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: Int,
    val scope: String,
    val jti: String
)
