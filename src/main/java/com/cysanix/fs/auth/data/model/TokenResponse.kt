/*
 * Holds a token response deserialized with kotlinx.serialization, mapping the snake_case JSON keys
 * to properties. The token can be saved to a private SharedPreferences file under token_-prefixed
 * keys, read back with fromSharedPrefences and removed with clearSavedToken. All three use the
 * same file and key names, so renaming a key in one means renaming it in all. The is* checks
 * decode the access token as a JWT on every call and read either its authorities claim or its
 * expiry. Only DecodeException is caught, and each check chooses its own fallback answer.
 */
package com.cysanix.fs.auth.data.model

import android.content.Context
import android.content.SharedPreferences
import com.auth0.android.jwt.DecodeException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.auth0.android.jwt.JWT

@Serializable
data class TokenResponse(

    @SerialName("access_token")
    var accessToken: String,

    @SerialName("token_type")
    var tokenType: String,

    @SerialName("refresh_token")
    var refreshToken: String,

    @SerialName("expires_in")
    var expiresIn: Int,

    var scope: String,

    var jti: String
) {

    fun saveToSharedPreferences(context: Context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a fromSharedPrefences call right after this already sees the new values.
        getSharedPreferences(context).edit()
            .putString("token_access_token", accessToken)
            .putString("token_token_type", tokenType)
            .putString("token_refresh_token", refreshToken)
            .putInt("token_expires_in", expiresIn)
            .putString("token_scope", scope)
            .putString("token_jti", jti)
            .apply()
    }

    // A token that cannot be decoded counts as anonymous
    fun isAnonymous(): Boolean {
        return try {
            val jwt = JWT(accessToken)
            // This matches the whole authority string exactly, so the trailing _* is part of the
            // value searched for.
            jwt.getClaim("authorities").asList(String::class.java).contains("ROLE_ANONYMOUS_*")
        } catch (e: DecodeException) {
            true
        }
    }

    fun isProfileComplete(): Boolean {
        return try {
            val jwt = JWT(accessToken)
            jwt.getClaim("authorities").asList(String::class.java).contains("ROLE_PROFILECOMPLETE_*")
        } catch (e: DecodeException) {
            // Unlike isEmailVerified, this check treats a token that cannot be decoded as profile
            // complete.
            true
        }
    }

    fun isEmailVerified(): Boolean {
        return try {
            val jwt = JWT(accessToken)
            jwt.getClaim("authorities").asList(String::class.java).contains("ROLE_VERIFIED_*")
        } catch (e: DecodeException) {
            false
        }
    }

    fun isExpired(): Boolean {
        return try {
            val jwt = JWT(accessToken)
            // A leeway of 0 compares the exp claim with the current time with no grace period; the
            // stored expiresIn field is not used here.
            jwt.isExpired(0)
        } catch (e: DecodeException) {
            true
        }
    }

    companion object {

        private const val AUTH_PREFS = "AuthPrefs"

        private fun getSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(AUTH_PREFS, Context.MODE_PRIVATE)

        fun fromSharedPrefences(
            context: Context
        ): TokenResponse? {
            val prefs = getSharedPreferences(context)
            // Only the access token key decides whether a saved token exists. Any other missing
            // key comes back as an empty string, or as -1 for expiresIn.
            if (prefs.contains("token_access_token")) {
                return TokenResponse(
                    accessToken = prefs.getString("token_access_token", "") ?: "",
                    tokenType = prefs.getString("token_token_type", "") ?: "",
                    refreshToken = prefs.getString("token_refresh_token", "") ?: "",
                    expiresIn = prefs.getInt("token_expires_in", -1),
                    scope = prefs.getString("token_scope", "") ?: "",
                    jti = prefs.getString("token_jti", "") ?: ""
                )
            }
            return null
        }

        fun clearSavedToken(
            context: Context
        ) {
            // These are the same six keys that saveToSharedPreferences writes; other entries in
            // the AuthPrefs file are left alone.
            getSharedPreferences(context).edit()
                .remove("token_access_token")
                .remove("token_token_type")
                .remove("token_refresh_token")
                .remove("token_expires_in")
                .remove("token_scope")
                .remove("token_jti")
                .apply()
        }
    }
}
