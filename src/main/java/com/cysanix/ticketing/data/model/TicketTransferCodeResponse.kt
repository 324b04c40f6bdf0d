/*
 * Serializable wrapper whose code defaults to null when it is absent.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketTransferCodeResponse(
        var code: String? = null
)
