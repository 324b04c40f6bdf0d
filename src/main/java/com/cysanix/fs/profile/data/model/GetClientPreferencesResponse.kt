/*
 * Serializable response holding a status string and a list of client preference entries.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GetClientPreferencesResponse(
    val status: String,
    val data: List<ClientPreferencesNetworkModel>,
)
