/*
 * Serializable record of a linked account: an id, a required email, and optional source-system
 * fields and alias.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class RalbeRelLinkedAccount(
    var id: Int,
    var sourceSystemUserId: String?,
    var sourceSystemName: String?,
    var email: String,
    var alias: String?
)
