package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

/**
 * alias has no default, so decoding fails when it is missing.
 */
@Serializable
class TicketsAccountSetAliasBody(

    /**
     * An alias for the signed-in user's profile.
     */
    var alias: String
)
