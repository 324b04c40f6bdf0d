package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

/**
 * clientId and sourceSystem are required when decoding; both feature flags default to false when
 * absent from the data.
 */
@Serializable
class TicketsClient(

    /**
     * The source system identifier of the ticketing club that the client configuration is associated
     * with.
     */
    var clientId: String,

    /**
     * Indicates the source system platform being used for this club.
     */
    var sourceSystem: String,

    /**
     * Indicates if the active Ticketing Club is using the "ticket activation" user flow.
     */
    var ticketActivationEnabled: Boolean = false,

    /**
     * Indicates if the active Ticketing Club is using the "ticket transfer" user flow.
     */
    var ticketTransferEnabled: Boolean = false
)
