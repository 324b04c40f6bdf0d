/*
 * Holds the token set that a login call returns, read from snake_case JSON keys, and hands it to
 * the auth layer through AuthCredentials. The access token serves as the credential token.
 */
package com.cysanix.auth.providers.sportsAlliance

import auth.token.AuthCredentials
import auth.token.CustomActionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Issue and expiry times stay as raw strings, and nothing here parses them or checks them against
 * expiresIn.
 */
@Serializable
data class SportsAllianceLogin(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("expires_in")
    val expiresIn: Int,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("audience")
    val audience: String,
    @SerialName("username")
    val username: String,
    @SerialName("access_token_issued_utc")
    val accessTokenIssuedUtc: String,
    @SerialName("access_token_expires_utc")
    val accessTokenExpiresUtc: String,
    @SerialName("refresh_token_issued_utc")
    val refreshTokenIssuedUtc: String,
    @SerialName("refresh_token_expires_utc")
    val refreshTokenExpiresUtc: String
) : AuthCredentials {

    /**
     * No custom action comes with this login, so callers always get null.
     */
    override val customActionData: CustomActionData?
        get() = null

    /**
     * Callers see the access token as the token, not the refresh token.
     */
    override val token: String
        get() = accessToken
}
