/*
 * Wraps the favourite-team options; a missing options key decodes as an empty list.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class FavouriteTeamOptionsNetworkModel(
    val options: List<FavouriteTeamNetworkModel> = listOf()
)
