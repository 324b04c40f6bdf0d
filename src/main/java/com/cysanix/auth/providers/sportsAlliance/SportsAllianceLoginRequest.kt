/*
 * Body posted by the plain login call, with JSON keys matching the property names.
 */
package com.cysanix.auth.providers.sportsAlliance

import kotlinx.serialization.Serializable

@Serializable
data class SportsAllianceLoginRequest(
    val email: String,
    val password: String,
    val phoneId: String,
    val clubId: String
)
