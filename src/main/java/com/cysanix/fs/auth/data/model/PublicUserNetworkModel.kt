/*
 * Describes a user's public profile from the network, where only id is required.
 */
package com.cysanix.fs.auth.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PublicUserNetworkModel(
    val id: Int,
    val firstName: String? = null,
    val lastName: String? = null,
    val screenName: String? = null,
    val profilePicture: String? = null
)
