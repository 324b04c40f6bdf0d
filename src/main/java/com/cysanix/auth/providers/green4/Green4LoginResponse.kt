/*
 * Deserializes the login reply's JWTToken field as the credential token; it never supplies custom
 * action data.
 */
package com.cysanix.auth.providers.green4

import auth.token.AuthCredentials
import auth.token.CustomActionData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Green4LoginResponse(
    @SerialName("JWTToken") override val token: String?
) : AuthCredentials {
    override val customActionData: CustomActionData?
        get() = null
}
