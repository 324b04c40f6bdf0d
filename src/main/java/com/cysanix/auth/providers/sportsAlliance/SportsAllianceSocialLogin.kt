package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

/**
 * Serializable record of a social login's user names, email, provider name, provider key and
 * access token.
 */
@Serializable
data class SportsAllianceSocialLogin(
    val firstName: String,
    val lastName: String,
    val email: String,
    val socialProvider: String,
    val providerKey: String,
    val accessToken: String
)
