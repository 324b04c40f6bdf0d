/*
 * Serializable response envelope: a status string plus an optional profile payload.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    var status: String,
    var data: UserProfileNetworkModel? = null
)
