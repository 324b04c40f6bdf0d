/*
 * Holds a client id and three feature switches, decoded by kotlinx.serialization and exposed
 * through TicketFeatures.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable
import ticket.TicketFeatures

@Serializable
internal data class ApiClientConfig(
    val clientId: String,
    override val nfcPassEnabled: Boolean,
    override val ticketWaiverRequired: Boolean,
    override val ticketTransferEnabled: Boolean,
) : TicketFeatures
