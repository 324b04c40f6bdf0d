/*
 * Serializable model of one favourite-team option: an id, a value, optional details and a selected
 * flag.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * id has no default, so the key must be present, though it may be null.
 */
@Serializable
class FavouriteTeamNetworkModel(
    val id: Int?,
    val value: String? = null,
    val metadata: FavouriteTeamMetaDataNetworkModel? = null,
    val selected: Boolean = false
)
