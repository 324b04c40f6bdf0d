/*
 * Login reply that also serves as AuthCredentials: its token is the session id and any page URL
 * becomes a page action, each null when absent.
 */
package com.cysanix.auth.providers.stream

import actions.PageUrlActionData

import auth.token.AuthCredentials

import auth.token.CustomActionData

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamLoginResponse(
        @SerialName("AuthenticationToken") val authenticationToken : String,
        @SerialName("CurrentCustomerSession") val customerSession: StreamCustomerSession?,
        @SerialName("PageUrl") val pageUrl: String?
) : AuthCredentials {
    override val customActionData: CustomActionData?
        get() = pageUrl?.let { PageUrlActionData(it) }
    /**
     * Taken from the session id, not from authenticationToken; null whenever the server sent no
     * session.
     */
    override val token: String?
        get() = customerSession?.sessionId
}
