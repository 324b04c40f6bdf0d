/*
 * Login reply holding only the token; it serves as AuthCredentials and never carries custom action
 * data.
 */
package com.cysanix.auth.providers.purpose

import kotlinx.serialization.Serializable
import auth.token.AuthCredentials
import auth.token.CustomActionData

@Serializable
data class PurposeLoginResponse(
    override val token: String
) : AuthCredentials {
    override val customActionData: CustomActionData?
        get() = null
}
