package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, sourceSystemId is non-null and defaults to an empty string.
 */
@Serializable
class TicketsAccountLinkingBody(

    /**
     * The source system identifier that is associated with the email and user ID.
     */
    var sourceSystemId: String = "",

    /**
     * The email address of the user to be linked.
     */
    var email: String? = null,

    /**
     * The source system's user ID person identifier.
     */
    var sourceSystemUserId: String? = null
)
