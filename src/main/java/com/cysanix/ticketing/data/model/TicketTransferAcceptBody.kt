/*
 * Serializable wrapper holding a single required, mutable code string.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketTransferAcceptBody(
        var code: String
)
