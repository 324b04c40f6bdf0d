/*
 * Session part of the login response, mapping JSON "Id" to sessionId and "CustomerId" to
 * izSession.
 */
package com.cysanix.auth.providers.stream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamCustomerSession(
        @SerialName("Id") val sessionId : String,
        @SerialName("CustomerId") val izSession : String
)
