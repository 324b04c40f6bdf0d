/*
 * Request body for the login POST; the email property is sent as email_or_username.
 */
package com.cysanix.auth.providers.purpose

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurposeLoginBody(
    @SerialName("email_or_username") val email: String,
    @SerialName("password") val password: String
)
