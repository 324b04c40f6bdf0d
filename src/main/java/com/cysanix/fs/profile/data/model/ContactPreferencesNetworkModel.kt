/*
 * Serializable contact preference flags; set may be omitted from input, defaulting to null.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactPreferencesNetworkModel(
    val email: Boolean?,
    val set: Boolean? = null,
)
