package com.cysanix.ticketing.data.model

/**
 * Equality compares accounts by identity, because RalbeRelLinkedAccount is not a data class.
 */
data class RalbeRelMyAccountEmail(
    var email: String,
    var isLinked: Boolean,
    var accounts: List<RalbeRelLinkedAccount>
)
