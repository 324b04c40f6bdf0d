/*
 * Serializable preference group; options falls back to an empty list when absent from decoded
 * input.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class FanPreferences(
    val sport: String,
    val name: String,
    val key: String,
    val options: List<FavouriteTeamNetworkModel> = listOf()
)
